/*
 * Holds today's events RecyclerView and lets the caller attach an EventListAdapter directly.
 * Nothing is observed, so every binding pass, invalidation and variable set does nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import event.list.EventListAdapter;

/**
 * Binds fragment_today_events: today's events list, which shows the adapter that is set as the
 * adapter variable. Slots: 0 root, 1 list.
 */
public class FragmentTodayEventsBinding extends ViewDataBinding {
    /**
     * mapBindings finds the list through this id-to-slot map rather than through a binding tag.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(cz.garrimex.sazkabet.R.id.recyclerTodayEvents, 1);
    }

    @NonNull
    public final RecyclerView recyclerTodayEvents;
    @Nullable
    private EventListAdapter adapter;

    public FragmentTodayEventsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private FragmentTodayEventsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.recyclerTodayEvents = (RecyclerView) bindings[1];
        setRootTag(root);
    }

    @Nullable
    public EventListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Assigns the adapter to the list at once rather than through a binding pass; null detaches
     * the current one. getAdapter returns whatever was last passed here.
     */
    public void setAdapter(@Nullable EventListAdapter adapter) {
        this.adapter = adapter;
        recyclerTodayEvents.setAdapter(adapter);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The adapter cannot be set through setVariable; callers must use setAdapter.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
