/*
 * Declares the views of a media detail layout (a MaterialButton, a text view and a
 * MeasurableWebView) and two variables, a view model and an ErrorPresentation. Only setEvent is
 * abstract; SportradarMediaBinding implements it and also assigns mMedia through its own setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import cz.garrimex.sazkabet.core.view.MeasurableWebView;

import app.viewstate.ErrorPresentation;

public abstract class MediaDetailBaseBinding extends ViewDataBinding {

    /**
     * The view model whose LiveData drives a subclass's visibility and error text.
     */
    protected cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarViewModel mMedia;

    protected ErrorPresentation mEvent;

    @NonNull
    public final MaterialButton btnMultiSport;

    @NonNull
    public final TextView matchNotActiveText;

    @NonNull
    public final MeasurableWebView matchWeb;

    /**
     * The three views come pre-mapped from the subclass's bindings array and are fixed for the
     * life of the binding.
     */
    protected MediaDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnMultiSport, TextView matchNotActiveText, MeasurableWebView matchWeb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMultiSport = btnMultiSport;
        this.matchNotActiveText = matchNotActiveText;
        this.matchWeb = matchWeb;
    }
    public abstract void setEvent(ErrorPresentation Event);
}
