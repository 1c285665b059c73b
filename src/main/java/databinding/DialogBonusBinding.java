/*
 * Connects the bonus dialog's four views to a BonusViewModel. Three LiveData values are watched
 * through local field slots 0 to 2, and each change sets one dirty bit. executeBindings then
 * reapplies only the views whose bits are set. A new view model or an invalidation marks every
 * block, which also re-registers the observers and rebuilds the click listeners.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.bonus.BonusViewModel;

/**
 * Binds the bonus dialog (layout dialog_bonus): the banner image and the two button texts follow
 * the view model's LiveData; the banner and the claim button call onBannerClicked, the cancel
 * button onSimpleBannerClicked. Dirty bits: 0x1 the image, 0x2 the claim text, 0x4 the cancel
 * text, 0x8 a replaced view model, 0x10 a full invalidation.
 */
public class DialogBonusBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final Button claimButton;
    @NonNull
    public final Button cancelButton;

    private BonusViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public DialogBonusBinding(DataBindingComponent component, @NonNull View root) {
        // mapBindings collects the four tagged views into slots 0 to 3 of the array the private
        // constructor reads.
        this(component, root, mapBindings(component, root, 4, null, null));
    }

    private DialogBonusBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Three local field slots, one for each observed LiveData.
        super(component, root, 3);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerImage = (ImageView) bindings[1];
        this.bannerImage.setTag(null);
        this.claimButton = (Button) bindings[2];
        this.claimButton.setTag(null);
        this.cancelButton = (Button) bindings[3];
        this.cancelButton.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the initial -1 flags with the full-invalidation bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (app.BR.viewModel == variableId) {
            setViewModel((BonusViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(BonusViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. The slot number picks the bit:
        // for example slot 1, the claim text, sets 1 << 1 = 0x2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives mid-pass sets a fresh bit
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BonusViewModel viewModel = mViewModel;
        LiveData<String> image = viewModel != null ? viewModel.getBannerImage() : null;
        LiveData<String> claim = viewModel != null ? viewModel.getClaimButton() : null;
        LiveData<String> cancel = viewModel != null ? viewModel.getCancelButton() : null;
        // Runs for an image change or either full-refresh bit. A claim-text change alone fails
        // this mask, since 0x2 & 0x19 is 0, and only the claim block below runs.
        if ((dirtyFlags & 0x19L) != 0) {
            // Re-registering on each run moves slot 0's observer onto the current view model's
            // LiveData, or drops it when there is none.
            updateLiveDataRegistration(0, image);
            String url = image != null ? image.getValue() : null;
            // A null url or a missing binding component skips the load, leaving the image view as
            // it was.
            if (url != null && mBindingComponent != null) {
                mBindingComponent.getImageLoader().loadImage(bannerImage, url, null, true);
            }
        }
        if ((dirtyFlags & 0x1AL) != 0) {
            updateLiveDataRegistration(1, claim);
            app.bonus.ButtonTextKt.setPrimaryButtonText(claimButton, claim != null ? claim.getValue() : null);
        }
        if ((dirtyFlags & 0x1CL) != 0) {
            updateLiveDataRegistration(2, cancel);
            app.bonus.ButtonTextKt.setSecondaryButtonText(cancelButton, cancel != null ? cancel.getValue() : null);
        }
        // Listeners are rebuilt only for a replaced view model or a full invalidation. They read
        // mViewModel at click time, so with no view model a click does nothing.
        if ((dirtyFlags & 0x18L) != 0) {
            View.OnClickListener onBanner = v -> {
                if (mViewModel != null) mViewModel.onBannerClicked();
            };
            bannerImage.setOnClickListener(onBanner);
            claimButton.setOnClickListener(onBanner);
            cancelButton.setOnClickListener(v -> {
                if (mViewModel != null) mViewModel.onSimpleBannerClicked();
            });
        }
    }
}
