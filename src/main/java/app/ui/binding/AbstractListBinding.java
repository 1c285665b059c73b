/*
 * Base binding for a list screen. It keeps the included error-layout binding and the RecyclerView
 * as final fields, plus protected slots for a streamed-events view model and an error presentation
 * that a concrete binding fills through its setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewstate.ErrorPresentation;
import commonbinding.IncludeScrollToTopBinding;
import eventlist.StreamedEventsViewModel;

public abstract class AbstractListBinding extends ViewDataBinding {

    @NonNull
    public final IncludeScrollToTopBinding errorLayout;
    @NonNull
    public final RecyclerView recyclerView;
    protected AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount,
         IncludeScrollToTopBinding errorLayout
        ,  RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
         this.errorLayout = errorLayout;
         this.recyclerView = recyclerView;
    }

    /**
     * Abstract, so each concrete layout decides how the presentation is stored and rebound.
     */
    public abstract void setEventDetails(ErrorPresentation eventDetails);

    protected StreamedEventsViewModel mViewModel;
    protected ErrorPresentation mErrorPresentation;
}
