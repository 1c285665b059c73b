/*
 * Binds the PIN choice layout to a ChoosePinViewModel: its title-state LiveData sets the
 * TextSwitcher title, and its pin-mismatch LiveData decides whether the subtitle is shown. Dirty
 * bits are 1 for a title change, 2 for a mismatch change, 4 for a new view model and 8 for
 * invalidateAll. executeBindings takes and clears them under the lock and refreshes each view only
 * when its mask matches, so one LiveData change leaves the other view alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import bindings.TextBindings;
import cz.garrimex.privevik.view.PriveVikKeyboardView;
import cz.garrimex.privevik.view.PriveVikPinView;
import cz.garrimex.sazkabet.user.choosepin.ChoosePinViewModel;
import cz.garrimex.sazkabet.user.model.enums.ChoosePinTitle;
import app.view.FadeAnimationsKt;
import app.user3.BR;
import app.user3.LeagueMenuIds;

public class ChoosePinBinding extends AbstractChoosePinBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // PIN view and keyboard are found by id in slots 3 and 4; slot 1 is the title switcher and
        // slot 2 the subtitle.
        sViewsWithIds.put(LeagueMenuIds.choosePinPinView, 3);
        sViewsWithIds.put(LeagueMenuIds.choosePinKeyboard, 4);
    }

    @NonNull
    private final ConstraintLayout container;
    // control flags
    private long mDirtyFlags = -1L;

    public ChoosePinBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Both change handlers react only to BR._all, the id a LiveData change reports, and each sets
     * the bit for its own LiveData.
     */
    private boolean onTitleChanged(MutableLiveData<ChoosePinTitle> title, int id) {
        if (id == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(MutableLiveData<Boolean> enabled, int id) {
        if (id == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local ids 0 and 1 match the indexes passed to updateLiveDataRegistration for the title and
     * mismatch LiveData.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((MutableLiveData<ChoosePinTitle>) obj, fieldId);
            case 1:
                return onEnabledChanged((MutableLiveData<Boolean>) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setChoosePin((ChoosePinViewModel) variable);
            return true;
        }
        return false;
    }

    public void setChoosePin(ChoosePinViewModel choosePin) {
        this.choosePin = choosePin;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        ChoosePinTitle title = null;
        long dirtyFlags;
        LiveData titleStateLiveData;
        LiveData enabledLiveData;
        boolean isVisible = false;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ChoosePinViewModel viewModel = choosePin;
        if ((dirtyFlags & 15L) != 0L) {
            // Mask 13 is bits 8, 4 and 1, so the title path runs on invalidation, a new view model
            // or a title change, but not for a mismatch change alone.
            if ((dirtyFlags & 13L) != 0L) {
                titleStateLiveData = null;
                if (viewModel != null) {
                    titleStateLiveData = viewModel.getTitleState();
                }
                updateLiveDataRegistration(0, titleStateLiveData);
                if (titleStateLiveData != null) {
                    // title stays null when there is no view model or the LiveData has no value
                    // yet, and that null is still passed to setTitle.
                    title = (ChoosePinTitle) titleStateLiveData.getValue();
                }
            }

            // Mask 14 is bits 8, 4 and 2. A mismatch change leaves dirty value 2, so 2 & 13 is 0
            // and the title is untouched, while 2 & 14 is 2 and the subtitle is updated.
            if ((dirtyFlags & 14L) != 0L) {
                enabledLiveData = viewModel != null ? viewModel.getPinMismatchState() : null;
                updateLiveDataRegistration(1, enabledLiveData);
                // safeUnbox maps a null Boolean to false.
                isVisible = ViewDataBinding.safeUnbox(enabledLiveData != null ? (Boolean) enabledLiveData.getValue() : null);
            }
        }

        if ((13L & dirtyFlags) != 0L) {
            TextBindings.setTitle(titleSwitcher, title);
        }

        if ((dirtyFlags & 14L) != 0L) {
            FadeAnimationsKt.setVisibleOrGone(subtitleView, isVisible);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    private ChoosePinBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the local-field count, one per observed LiveData; bindings[1] is the switcher and
        // bindings[2] the subtitle.
        super(bindingComponent, view, 2, (PriveVikKeyboardView) bindings[4], (PriveVikPinView) bindings[3], (TextSwitcher) bindings[1], (TextView) bindings[2]);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        titleSwitcher.setTag(null);
        subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
