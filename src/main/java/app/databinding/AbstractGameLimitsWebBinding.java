/*
 * Base binding for a layout holding a single WebView, with protected slots for a
 * GameLimitsViewModel and an ErrorPresentation.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.sazkabet.user.gamelimits.GameLimitsViewModel;
import app.viewstate.ErrorPresentation;

public abstract class AbstractGameLimitsWebBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    protected GameLimitsViewModel gameLimits;
    protected ErrorPresentation presenter;

    protected AbstractGameLimitsWebBinding(Object obj, View view, int i, WebView webView) {
        super(obj, view, i);
        this.webView = webView;
    }

    /**
     * Each concrete subclass must supply this setter for the ErrorPresentation variable.
     */
    public abstract void setViewModel(ErrorPresentation presenter);
}
