/*
 * Connects a PopupBannerViewModel to a card that shows a banner image and has a close button. A
 * new model, or a change to its banner LiveData, sets dirty bits and requests a rebind.
 * executeBindings then re-observes getBanner in slot 0, takes the image URL from its current value
 * and hands it to the component's image loader. Clicks on the card and on the close button go
 * through ClickListener ids 1 and 2 into onClick, which calls publishTargetUrl or clearCloseEvent
 * on the model current at click time.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import callback.ClickListener;

import com.google.android.material.card.MaterialCardView;

import cz.garrimex.sazkabet.banner.models.Banner;
import cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.PopupBannerViewModel;

import app.image2.ImageLoader;

public class PopupBannerBinding extends JalveDorFooterBindingBase implements ClickListener.ClickHandler
{

	private final View.OnClickListener mCloseClickListener;

	private final View.OnClickListener mActionClickListener;

	public PopupBannerBinding(DataBindingComponent component, @NonNull View view)
	{
		// Four slots: 0 root, 1 card, 2 image and 3 close button. All are found by layout tags,
		// since there are no id or include tables.
		this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
	}

	private PopupBannerBinding(DataBindingComponent component, View view, Object[] bindings)
	{
		// One observable slot, used for the banner LiveData. The card is handed to the superclass,
		// which owns mBannerCard.
		super(component, view, 1, (MaterialCardView) bindings[1]);
		// Construction fails early if no DataBindingComponent was supplied, because
		// executeBindings loads the image through it.
		ensureBindingComponentIsNotNull(ImageLoader.class);
		this.mBannerCard.setTag(null);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mBannerImage = (ImageView) bindings[2];
		this.mBannerImage.setTag(null);
		this.mCloseButton = (ImageButton) bindings[3];
		this.mCloseButton.setTag(null);
		setRootTag(view);
		// In executeBindings, id 1 is attached to the banner card and calls publishTargetUrl; id 2
		// is attached to the close button and calls clearCloseEvent.
		this.mCloseClickListener = new ClickListener(this, 1);
		this.mActionClickListener = new ClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// 0x4 is the only bit that sets the click listeners. 0x1 (banner change) and 0x2 (new
			// model) only redo the image; for example, setViewModel leaves 0x2, which matches 0x7
			// but not 0x4.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		boolean variableSet = true;
		if (app.BR.viewModel == variableId)
		{
			setViewModel((PopupBannerViewModel) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(PopupBannerViewModel ViewModel)
	{
		this.mViewModel = ViewModel;
		synchronized (this)
		{
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(app.BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		switch (localFieldId)
		{
		case 0:
			return onBannerChanged((LiveData<Banner>) object, fieldId);
		}
		return false;
	}

	private boolean onBannerChanged(LiveData<Banner> Banner, int fieldId)
	{
		// LiveData reports changes with field id 0; any other id returns false and requests no
		// rebind.
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void onClick(int clickId, View bindingView)
	{
		switch (clickId)
		{
		case 1:
		{
			// The model is read when the click happens, so a click while no model is set does
			// nothing.
			PopupBannerViewModel ViewModelC0 = mViewModel;
			if (ViewModelC0 != null)
			{
				ViewModelC0.publishTargetUrl();
			}
			break;
		}
		case 2:
		{
			PopupBannerViewModel ViewModelC1 = mViewModel;
			if (ViewModelC1 != null)
			{
				ViewModelC1.clearCloseEvent();
			}
			break;
		}
		}
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this)
		{
			// Clearing the flags under the lock lets a change made during this pass set new bits
			// and schedule another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		String bannerImageUrl = null;
		PopupBannerViewModel viewModel = mViewModel;
		Banner bannerBanner = null;
		String bannerImageUrl1 = null;
		LiveData<Banner> bannerBanner1 = null;

		if ((dirtyFlags & 0x7L) != 0)
		{

			// read viewModel != null
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			// read viewModel.getBanner()
			if (viewModelJavaLangObjectNull)
			{
				bannerBanner1 = viewModel.getBanner();
			}

			// A null model unregisters slot 0; otherwise the current banner LiveData replaces any
			// earlier observer.
			updateLiveDataRegistration(0, bannerBanner1);

			// read viewModel != null ? viewModel.getBanner() : null
			boolean bannerJavaLangObjectNull = (bannerBanner1) != (null);

			if (bannerJavaLangObjectNull)
			{

				// read viewModel.getBanner().getValue()
				bannerBanner = bannerBanner1.getValue();

				if (bannerBanner != null)
				{
					// read viewModel.getBanner().getValue().getImageUrl()
					bannerImageUrl1 = bannerBanner.getImageUrl();
				}

			}
			// A missing model, LiveData, banner value or URL each leave bannerImageUrl null, and
			// the loader is still called with that null.
			bannerImageUrl = bannerImageUrl1;
		}
		if ((dirtyFlags & 0x4L) != 0)
		{

			this.mBannerCard.setOnClickListener(mCloseClickListener);
			this.mCloseButton.setOnClickListener(mActionClickListener);
		}
		if ((dirtyFlags & 0x7L) != 0)
		{

			// Runs on every pass with bit 0x1, 0x2 or 0x4 set, passing null as the third argument
			// and false as the fourth.
			this.mBindingComponent.getImageLoader().loadImage(this.mBannerImage, bannerImageUrl, null, false);
		}
	}

	/**
	 * Declared after the methods but initialized before the constructor body runs, so
	 * invalidateAll's 0x4 replaces the -1.
	 */
	private long mDirtyFlags = -1;
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	@NonNull
	private final ConstraintLayout mRootLayout;
	@NonNull
	private final ImageView mBannerImage;
	@NonNull
	private final ImageButton mCloseButton;
}
