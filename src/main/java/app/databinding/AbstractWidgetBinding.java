/*
 * Base binding for the widget layout, adding only a protected WidgetRedirectionViewModel slot to
 * ViewDataBinding and holding no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cz.garrimex.sazkabet.user.widget.WidgetRedirectionViewModel;

public abstract class AbstractWidgetBinding extends ViewDataBinding {
    protected WidgetRedirectionViewModel widget;

    protected AbstractWidgetBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
