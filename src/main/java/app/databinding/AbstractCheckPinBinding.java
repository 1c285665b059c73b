/*
 * Base binding for the PIN check layout, holding the keyboard, PIN, title and subtitle views plus
 * a protected CheckPinViewModel slot that the subclass setter fills.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.privevik.view.PriveVikKeyboardView;
import cz.garrimex.privevik.view.PriveVikPinView;
import cz.garrimex.sazkabet.user.checkpin.CheckPinViewModel;

public abstract class AbstractCheckPinBinding extends ViewDataBinding {
    @NonNull
    public final PriveVikKeyboardView keyboardView;
    @NonNull
    public final PriveVikPinView pinView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    protected CheckPinViewModel checkPin;

    /**
     * The int goes to ViewDataBinding as the count of observed local fields; CheckPinBinding
     * passes 1, for the remaining-attempts LiveData.
     */
    protected AbstractCheckPinBinding(Object obj, View view, int i, PriveVikKeyboardView priveVikKeyboard, PriveVikPinView priveVikPinView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.keyboardView = priveVikKeyboard;
        this.pinView = priveVikPinView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
