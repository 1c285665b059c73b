/*
 * Base binding for the PIN choice layout, holding the keyboard and PIN views, a TextSwitcher for
 * the title, a subtitle view and a protected ChoosePinViewModel slot set by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.privevik.view.PriveVikKeyboardView;
import cz.garrimex.privevik.view.PriveVikPinView;
import cz.garrimex.sazkabet.user.choosepin.ChoosePinViewModel;

public abstract class AbstractChoosePinBinding extends ViewDataBinding {
    @NonNull
    public final PriveVikKeyboardView keyboardView;
    @NonNull
    public final PriveVikPinView pinView;
    @NonNull
    public final TextSwitcher titleSwitcher;
    @NonNull
    public final TextView subtitleView;
    protected ChoosePinViewModel choosePin;

    /**
     * The int is the observed local-field count; ChoosePinBinding passes 2, one slot for the title
     * LiveData and one for the pin-mismatch LiveData.
     */
    protected AbstractChoosePinBinding(Object obj, View view, int i, PriveVikKeyboardView priveVikKeyboard, PriveVikPinView priveVikPinView, TextSwitcher textSwitcher, TextView textView) {
        super(obj, view, i);
        this.keyboardView = priveVikKeyboard;
        this.pinView = priveVikPinView;
        this.titleSwitcher = textSwitcher;
        this.subtitleView = textView;
    }
}
