/*
 * Binds a leagues list screen to its view model and an error presentation. A progress indicator
 * and the list fade from two LiveData Booleans in the view model's RetryViewState. A retry popup
 * header, a scroll-to-top footer and an error layout are included and driven from here. Setters
 * and LiveData callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits, recomputes only what they affect, re-registers the LiveData, passes the state
 * to header and error layout, then executes all three includes. LiveData changes arrive only after
 * a lifecycle owner is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.view.FadeAnimationsKt;
import common.LayoutIds;
import commonbinding.IncludeRetryPopupBinding;
import commonbinding.IncludeScrollToTopBinding;
import commonbinding.ErrorLayoutBinding;
import app.velderio.favourites.FavouritesLeaguesViewModel;
import app.viewstate.retry.RetryViewState;
import velderio.BR;
import app.viewstate.ErrorPresentation;

public class RetryPopupBinding extends BaseRetryRecyclerBinding  {

	/**
	 * Three layouts are included in the root (slot 0): the retry popup at bindings index 3, the
	 * scroll-to-top button at 4 and the error layout at 5.
	 */
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

	private static final SparseIntArray viewIdMap;
	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	private final CircularProgressIndicator progressIndicator;
	/**
	 * Included binding with no local field slot, so changes inside it do not mark this binding
	 * dirty; it is still invalidated, executed and given the lifecycle owner with the others.
	 */
	private final ErrorLayoutBinding errorLayout;

	/**
	 * Dirty bits: 0x1 header, 0x2 loading LiveData, 0x4 popup-visible LiveData, 0x8 footer, 0x10
	 * viewModel, 0x20 viewState, 0x40 full invalidation. The field starts with all bits set; the
	 * constructor's invalidateAll replaces that with 0x40.
	 */
	private long mDirtyFlags = -1;

	static {
		includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
		includes.setIncludes(0,
				new String[]{"layout_retry_popup", "include_scroll_to_top_button", "merge_error_layout"},
				new int[]{3, 4, 5},
				new int[]{LayoutIds.layout_retry_popup, LayoutIds.include_scroll_to_top_button, LayoutIds.merge_error_layout});
		viewIdMap = null;
	}

	public RetryPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Six binding slots: 0 root layout, 1 progress indicator, 2 recycler view, 3 header, 4
		// footer, 5 error layout.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
	}
	private RetryPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Four local field slots: 0 header, 1 loading LiveData, 2 popup-visible LiveData, 3
		// footer.
		super(bindingComponent, root, 4
			, (IncludeRetryPopupBinding) bindings[3]
			, (IncludeScrollToTopBinding) bindings[4]
			, (RecyclerView) bindings[2]
		);
		// Header and footer become contained bindings of this one, so their rebinds are driven
		// from here.
		this.setContainedBinding(header);
		this.setContainedBinding(footer);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// The tags that located these views during mapping are cleared once the views are held in
		// fields.
		this.rootLayout.setTag(null);
		this.errorLayout = (ErrorLayoutBinding) bindings[5];
		this.setContainedBinding(errorLayout);
		this.progressIndicator = (CircularProgressIndicator) bindings[1];
		this.progressIndicator.setTag(null);
		this.recyclerView.setTag(null);
		this.setRootTag(root);
		// Schedules the first bind with every expression evaluated.
		invalidateAll();
	}

	/**
	 * Routes a variable id to its setter; undeclared ids return false and change nothing.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setViewModel((ErrorPresentation) variable);
		} else if (BR.viewState == variableId) {
			setState((FavouritesLeaguesViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Stores the presentation, marks bit 0x10, notifies observers of this binding and requests a
	 * rebind.
	 */
	@Override
	public void setViewModel(ErrorPresentation viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}
	/**
	 * Stores the view state and marks bit 0x20, so the next pass re-reads its RetryViewState,
	 * moves both LiveData observations and hands the state to the header and error layout.
	 */
	public void setState(FavouritesLeaguesViewModel state) {
		this.viewState = state;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BR.viewState);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Copy and clear under the lock, so bits set by a setter during execution survive for the
		// next rebind.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ErrorPresentation viewModel = this.viewModel;
		FavouritesLeaguesViewModel viewState = this.viewState;
		boolean viewStateStateLoadingBoolean = false;
		boolean viewStateStateContentVisibleBoolean = false;

		// 0x66 covers invalidation, a new view state and either LiveData firing. Example: setState
		// alone gives 0x20, which passes 0x66, 0x62, 0x64 and 0x60 but fails 0x50, so the error
		// layout keeps its view model.
		if ((dirtyFlags & 0x66L) != 0) {
			// read viewState.state
			RetryViewState viewStateState = (viewState != null) ? viewState.getState() : null;

			// 0x62: invalidation, a new view state or the loading LiveData firing.
			if ((dirtyFlags & 0x62L) != 0) {
				// read viewState.state.loading
				androidx.lifecycle.LiveData<Boolean> viewStateStateLoading = (viewStateState != null) ? viewStateState.getLoading() : null;
				// Slot 1 now observes this LiveData; with no state it is null and the earlier
				// observation is dropped.
				updateLiveDataRegistration(1, viewStateStateLoading);

				// read viewState.state.loading.getValue()
				viewStateStateLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(
						(viewStateStateLoading != null) ? viewStateStateLoading.getValue() : null);
			}
			// 0x64: invalidation, a new view state or the popup-visible LiveData firing.
			if ((dirtyFlags & 0x64L) != 0) {
				// read viewState.state.popupVisible: the list shows with content (contentVisible is the empty state)
				androidx.lifecycle.LiveData<Boolean> viewStateStateContentVisible = (viewStateState != null) ? viewStateState.getPopupVisible() : null;
				// Slot 2 tracks this LiveData; a missing LiveData or null value unboxes to false,
				// hiding the list.
				updateLiveDataRegistration(2, viewStateStateContentVisible);

				// read viewState.state.popupVisible.getValue()
				viewStateStateContentVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(
						(viewStateStateContentVisible != null) ? viewStateStateContentVisible.getValue() : null);
			}
		}
		// The header and error layout get the view state only on invalidation or a new state
		// (0x60), not when a LiveData value alone changes.
		if ((dirtyFlags & 0x60L) != 0) {
			this.header.setViewState(viewState);
			this.errorLayout.setViewState(viewState);
		}
		// 0x50: invalidation or a new view model; setViewModel alone gives 0x10, which fails 0x66,
		// so no LiveData is read.
		if ((dirtyFlags & 0x50L) != 0) {
			this.errorLayout.setViewModel(viewModel);
		}
		// The progress indicator fades in while loading is true; a null state or value counts as
		// not loading.
		if ((dirtyFlags & 0x62L) != 0) {
			FadeAnimationsKt.setFadeVisibility(this.progressIndicator, viewStateStateLoadingBoolean, null);
		}
		// The recycler view's visibility follows the Boolean read from getPopupVisible.
		if ((dirtyFlags & 0x64L) != 0) {
			FadeAnimationsKt.setFadeVisibility(this.recyclerView, viewStateStateContentVisibleBoolean, null);
		}
		// All three includes execute on every pass, after receiving their values above.
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.header);
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.footer);
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.errorLayout);
	}
	/**
	 * Pending if this binding has dirty bits or if any of the three includes has work of its own.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (header.hasPendingBindings()) {
			return true;
		}
		if (footer.hasPendingBindings()) {
			return true;
		}
		if (errorLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Replaces the flags with the invalidation bit, which passes every mask in executeBindings,
	 * and invalidates all three includes before requesting the rebind.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x40L;
		}
		header.invalidateAll();
		footer.invalidateAll();
		errorLayout.invalidateAll();
		requestRebind();
	}
	/**
	 * Passes the owner to every include, so LiveData they observe follows the same lifecycle as
	 * this binding's.
	 */
	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		 super.setLifecycleOwner(lifecycleOwner);
		 this.header.setLifecycleOwner(lifecycleOwner);
		 this.footer.setLifecycleOwner(lifecycleOwner);
		 errorLayout.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Maps a local field slot to its handler; a true result makes ViewDataBinding schedule a
	 * rebind.
	 */
	@Override
	protected boolean onFieldChange(
		int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeHeader((IncludeRetryPopupBinding) object, fieldId);
			case 1 :
				return onChangeViewStateStateLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
			case 2 :
				return onChangeViewStateStateContentVisible((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
			case 3 :
				return onChangeFooter((IncludeScrollToTopBinding) object, fieldId);
		}
		return false;
	}
	/**
	 * Header changes set 0x1, a bit that no mask in executeBindings tests; the rebind still
	 * re-executes the header.
	 */
	private boolean onChangeHeader(IncludeRetryPopupBinding header, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Only a whole-object change (BR._all) sets bit 0x2; other field ids return false.
	 */
	private boolean onChangeViewStateStateLoading(androidx.lifecycle.LiveData<Boolean> viewStateStateLoading, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Same rule for the popup-visible LiveData, setting bit 0x4.
	 */
	private boolean onChangeViewStateStateContentVisible(androidx.lifecycle.LiveData<Boolean> viewStateStateContentVisible, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Footer changes set 0x8, which no mask tests; the rebind still re-executes the footer.
	 */
	private boolean onChangeFooter(IncludeScrollToTopBinding footer, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
}
