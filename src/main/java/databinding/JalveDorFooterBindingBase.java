package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.PopupBannerViewModel;

/**
 * Base of the popup banner's binding: the banner card and the view model it binds.
 */
public abstract class JalveDorFooterBindingBase extends ViewDataBinding {
    @NonNull
    public final MaterialCardView mBannerCard;

    protected PopupBannerViewModel mViewModel;

    protected JalveDorFooterBindingBase(Object component, View root, int localFieldCount, MaterialCardView bannerCard) {
        super(component, root, localFieldCount);
        this.mBannerCard = bannerCard;
    }
}
