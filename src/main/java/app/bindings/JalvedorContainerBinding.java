/*
 * Drives the visibility of a container screen from three Boolean LiveData exposed by the view
 * model's state holder: progress, content and empty. Each LiveData has its own observation slot,
 * and a change sets its bit in dirtyFlags. executeBindings rereads only the values whose own bit,
 * the view model bit or the initial-bind bit is set, and toggles the matching views. Two click
 * listeners, attached on a full bind, forward presses on imageButton and button to the view model
 * by source id. Changes to dirtyFlags are made while holding the object lock.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import app.jalvedor.data.BindingTags;
import app.jalvedor.data.ViewIds;
import callback.OnClickListener;
import app.view.FadeAnimationsKt;
import app.viewstate.ViewStateHolder;
import cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerViewModel;

public class JalvedorContainerBinding extends JalveDorTabsBinding implements OnClickListener.Listener {

    /**
     * No included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * imageView and textView are found by id at array indices 7 and 8; the other views are located
     * by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Shown or hidden only from the progress LiveData.
     */
    @NonNull
    private final CircularProgressIndicator progressIndicator;
    /**
     * Follows the isEmpty LiveData of the state holder.
     */
    @NonNull
    private final Group contentGroup;
    // View Listeners
    private final View.OnClickListener firstClickListener;
    /**
     * Both listeners are built once in the constructor; firstClickListener goes on imageButton and
     * secondClickListener on button.
     */
    private final View.OnClickListener secondClickListener;

    // bits 0-2: state live data, bit 3: view model, bit 4: initial bind
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageView, 7);
        sViewsWithIds.put(ViewIds.textView, 8);
    }

    public JalvedorContainerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private JalvedorContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 declares three observed LiveData slots, one per state value. Positional order
        // matters: index 5 must be the Button and index 2 the ImageButton.
        super(bindingComponent, root, 3
                , (Button) bindings[5]
                , (ImageButton) bindings[2]
                , (ImageView) bindings[7]
                , (TabLayout) bindings[1]
                , (TextView) bindings[8]
                , (ViewPager2) bindings[3]
        );
        // Tags are cleared only on the tag-located views; imageView and textView, found by id, are
        // left as they are.
        this.button.setTag(null);
        this.imageButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressIndicator = (CircularProgressIndicator) bindings[4];
        this.progressIndicator.setTag(null);
        this.contentGroup = (Group) bindings[6];
        this.contentGroup.setTag(null);
        this.tabLayout.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new OnClickListener(this, 1);
        // The ids 1 and 2 passed here are the sourceId values that _internalCallbackOnClick
        // branches on.
        secondClickListener = new OnClickListener(this, 2);
        // Overwrites the all-ones start value with the initial-bind bit and requests the first
        // bind, which also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 4 is left, but it is in every mask used by executeBindings, so all
                // three values are reread and all views are updated.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model variable is accepted; any other id returns false.
        boolean variableSet = true;

        if (BindingTags.viewModel == variableId) {
            setJalvedorViewModel((JalveDorContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is
        // progress, 1 content and 2 empty.
        switch (localFieldId) {
            case 0:
                return onChangeIsBusy((LiveData<Boolean>) object, fieldId);
                case 1:
                return onChangeIsOpen((LiveData<Boolean>) object, fieldId);
                case 2:
                return onChangeIsClosed((LiveData<Boolean>) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeIsBusy(LiveData<Boolean> IsBusy, int fieldId) {
        // Only the whole-value notification marks bit 0 and asks for a rebind; other field ids
        // return false.
        if (fieldId != BindingTags._all) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Same rule as for progress, but it marks bit 1.
     */
    private boolean onChangeIsOpen(LiveData<Boolean> IsOpen, int fieldId) {
        if (fieldId != BindingTags._all) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Same rule again, but it marks bit 2.
     */
    private boolean onChangeIsClosed(LiveData<Boolean> IsClosed, int fieldId) {
        if (fieldId != BindingTags._all) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    public void setJalvedorViewModel(JalveDorContainerViewModel viewModel) {
        // Stored before bit 3 is set so the requested rebind reads the new view model; bit 3 is in
        // every mask, so all three LiveData are re-registered.
        this.containerViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingTags.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every step of this pass uses the same view model even if the field is
        // replaced meanwhile.
        JalveDorContainerViewModel viewModel = containerViewModel;
        boolean isOpenGetValue = false;
        boolean isBusyGetValue;
        boolean isClosedGetValue;
        // 0x1f covers all five bits; with none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
                ViewStateHolder jalveDorStateHolderGetValue = null;
                if (viewModel != null) {
                    jalveDorStateHolderGetValue = viewModel.getJalveDorStateHolder();
                }

                // 0x19 is bits 0, 3 and 4, so progress is reread when it changed, when the view
                // model changed or on a full bind. Example: if only the content LiveData fired,
                // flags are 0x2; 0x2 & 0x19 is 0, so this block is skipped, while 0x2 & 0x1a is 2,
                // so the content block runs.
                if ((dirtyFlags & 0x19L) != 0) {
                    LiveData<Boolean> isBusy = null;
                    if (jalveDorStateHolderGetValue != null) {
                        isBusy = jalveDorStateHolderGetValue.isProgress();
                    }
                    // Points slot 0 at the current progress LiveData; with no view model or state
                    // holder, it gets null.
                    updateLiveDataRegistration(0, isBusy);
                    // safeUnbox turns a null value, as when the LiveData has no value yet, into
                    // false.
                    isBusyGetValue = ViewDataBinding.safeUnbox(isBusy != null ? isBusy.getValue() : null);
                } else {
                    isBusyGetValue = false;
                }

                // 0x1a is bits 1, 3 and 4.
                if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData<Boolean> isOpen = null;
                    if (jalveDorStateHolderGetValue != null) {
                        isOpen = jalveDorStateHolderGetValue.isContent();
                    }
                    updateLiveDataRegistration(1, isOpen);
                    isOpenGetValue = ViewDataBinding.safeUnbox(isOpen != null ? isOpen.getValue() : null);
                } else {
                    isOpenGetValue = false;
                }

                // 0x1c is bits 2, 3 and 4.
                if ((dirtyFlags & 0x1cL) != 0) {
                    LiveData<Boolean> isClosed = null;
                    if (jalveDorStateHolderGetValue != null) {
                        isClosed = jalveDorStateHolderGetValue.isEmpty();
                    }
                    updateLiveDataRegistration(2, isClosed);
                    isClosedGetValue = ViewDataBinding.safeUnbox(isClosed != null ? isClosed.getValue() : null);
                } else {
                    isClosedGetValue = false;
                }
        } else {
            // These false values are never applied, because each view update below checks the same
            // mask as the read that would set it.
            isClosedGetValue = false;
            isBusyGetValue = false;
        }
        // Bit 4 is set only by invalidateAll and the all-ones start value, so listeners are
        // attached on full binds only.
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(secondClickListener);
            this.imageButton.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // imageButton, tabLayout and pager all follow the content value.
            FadeAnimationsKt.setVisibleOrGone(this.imageButton, isOpenGetValue);
            FadeAnimationsKt.setVisibleOrGone(this.tabLayout, isOpenGetValue);
            FadeAnimationsKt.setVisibleOrGone(this.pager, isOpenGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            FadeAnimationsKt.setVisibleOrGone(this.progressIndicator, isBusyGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            FadeAnimationsKt.setVisibleOrGone(this.contentGroup, isClosedGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time, and the click does nothing when none is set.
        // sourceId 1 comes from firstClickListener on imageButton.
        if (sourceId == 1) {
            JalveDorContainerViewModel viewModel = containerViewModel;
            if (viewModel != null) {
                viewModel.triggerDeleteJalveDorEvent();
            }
        }
        else if (sourceId == 2) {
            JalveDorContainerViewModel viewModel = containerViewModel;
            if (viewModel != null) {
                viewModel.triggerEmptyJalveDorEvent();
            }
        }
    }
}
