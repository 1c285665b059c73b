/*
 * Binds a list screen to a live-events view model and an error presentation. The progress
 * indicator and the list fade from two LiveData Booleans in the view model's RetryViewState, and
 * the scroll-to-top and error-layout includes are driven from here. Setters and LiveData callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits,
 * re-reads only what they affect, re-registers the LiveData observations, pushes state and
 * presentation into the error layout and then executes both includes. LiveData changes reach it
 * only after a lifecycle owner is set.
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
import commonbinding.IncludeScrollToTopBinding;
import commonbinding.ErrorLayoutBinding;
import velderio.favourites.live.FavouriteLiveEventsViewModel;
import app.viewstate.retry.RetryViewState;
import velderio.BR;
import app.viewstate.ErrorPresentation;

public class ErrorRecyclerBinding extends BaseErrorRecyclerBinding  {

	/**
	 * Describes the two layouts included in the root (slot 0): the scroll-to-top button at
	 * bindings index 3 and the error layout at index 4.
	 */
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

	private static final SparseIntArray viewIdMap;
	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	private final CircularProgressIndicator progressIndicator;
	/**
	 * Included binding with no local field slot, so changes inside it do not mark this binding
	 * dirty; it is still invalidated, executed and given the lifecycle owner together with this
	 * binding.
	 */
	private final ErrorLayoutBinding errorLayout;

	/**
	 * Dirty bits: 0x1 loading LiveData, 0x2 popup-visible LiveData, 0x4 footer, 0x8 viewModel,
	 * 0x10 viewState, 0x20 full invalidation. The field starts with all bits set; the
	 * constructor's invalidateAll replaces that with 0x20.
	 */
	private long mDirtyFlags = -1;

	static {
		includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
		includes.setIncludes(0,
				new String[]{"include_scroll_to_top_button", "merge_error_layout"},
				new int[]{3, 4},
				new int[]{LayoutIds.include_scroll_to_top_button, LayoutIds.merge_error_layout});
		viewIdMap = null;
	}

	public ErrorRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Five binding slots: 0 root layout, 1 progress indicator, 2 recycler view, 3 footer
		// include, 4 error layout include.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
	}
	private ErrorRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Three local field slots: 0 and 1 for the LiveData values observed in executeBindings, 2
		// for the footer include.
		super(bindingComponent, root, 3
			, (IncludeScrollToTopBinding) bindings[3]
			, (RecyclerView) bindings[2]
		);
		// Makes the footer a contained binding of this one, so its rebinds are driven from here.
		this.setContainedBinding(footer);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// The tags that located these views during mapping are cleared once the views are held in
		// fields.
		this.rootLayout.setTag(null);
		this.errorLayout = (ErrorLayoutBinding) bindings[4];
		this.setContainedBinding(errorLayout);
		this.progressIndicator = (CircularProgressIndicator) bindings[1];
		this.progressIndicator.setTag(null);
		this.recyclerView.setTag(null);
		this.setRootTag(root);
		// Schedules the first bind with every expression evaluated.
		invalidateAll();
	}

	/**
	 * Routes a variable id to its setter; ids this layout does not declare return false and change
	 * nothing.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setViewModel((ErrorPresentation) variable);
		} else if (BR.viewState == variableId) {
			setState((FavouriteLiveEventsViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Stores the presentation, marks bit 0x8 and requests a rebind; notifyPropertyChanged informs
	 * observers of this binding that the variable changed.
	 */
	@Override
	public void setViewModel(ErrorPresentation viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}
	/**
	 * Stores the view state and marks bit 0x10. The next pass then re-reads its RetryViewState and
	 * moves both LiveData observations to the new state's values.
	 */
	public void setState(FavouriteLiveEventsViewModel state) {
		this.viewState = state;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.viewState);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Flags are copied and cleared under the lock, so a setter that runs during execution sets
		// fresh bits for the next rebind instead of losing them.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ErrorPresentation viewModel = this.viewModel;
		FavouriteLiveEventsViewModel viewState = this.viewState;
		boolean viewStateStateLoadingBoolean = false;
		boolean viewStateStateContentVisibleBoolean = false;

		// 0x33 covers full invalidation, a new view state and either LiveData firing; each needs
		// the current RetryViewState. Example: a loading change alone gives 0x1, which passes 0x33
		// and 0x31 but not 0x32, so only the progress indicator is updated.
		if ((dirtyFlags & 0x33L) != 0) {
			// read viewState.state
			RetryViewState viewStateState = (viewState != null) ? viewState.getState() : null;

			// 0x31: invalidation, a new view state or the loading LiveData firing.
			if ((dirtyFlags & 0x31L) != 0) {
				// read viewState.state.loading
				androidx.lifecycle.LiveData<Boolean> viewStateStateLoading = (viewStateState != null) ? viewStateState.getLoading() : null;
				// Slot 0 now observes this LiveData; with no state the value is null and the old
				// observation is dropped. A later change calls onFieldChange with slot 0.
				updateLiveDataRegistration(0, viewStateStateLoading);

				// read viewState.state.loading.getValue()
				viewStateStateLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(
						(viewStateStateLoading != null) ? viewStateStateLoading.getValue() : null);
			}
			// 0x32: invalidation, a new view state or the popup-visible LiveData firing.
			if ((dirtyFlags & 0x32L) != 0) {
				// read viewState.state.popupVisible (true while the state has content)
				androidx.lifecycle.LiveData<Boolean> viewStateStateContentVisible = (viewStateState != null) ? viewStateState.getPopupVisible() : null;
				// Slot 1 tracks this LiveData; a missing LiveData or null value unboxes to false,
				// so the list is hidden.
				updateLiveDataRegistration(1, viewStateStateContentVisible);

				// read viewState.state.contentVisible.getValue()
				viewStateStateContentVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(
						(viewStateStateContentVisible != null) ? viewStateStateContentVisible.getValue() : null);
			}
		}
		// The error layout gets the view state only on invalidation or a new state (0x30), not
		// when a LiveData value alone changes.
		if ((dirtyFlags & 0x30L) != 0) {
			this.errorLayout.setViewState(viewState);
		}
		// 0x28: invalidation or a new view model. Example: setViewModel alone gives 0x8, which
		// fails 0x33, so no LiveData is read and only this branch runs.
		if ((dirtyFlags & 0x28L) != 0) {
			this.errorLayout.setViewModel(viewModel);
		}
		if ((dirtyFlags & 0x31L) != 0) {
			// The progress indicator fades in while loading is true; a null state or value counts
			// as not loading.
			FadeAnimationsKt.setFadeVisibility(this.progressIndicator, viewStateStateLoadingBoolean, null);
		}
		if ((dirtyFlags & 0x32L) != 0) {
			// The recycler view's visibility follows the Boolean read from getPopupVisible.
			FadeAnimationsKt.setFadeVisibility(this.recyclerView, viewStateStateContentVisibleBoolean, null);
		}
		// Both includes execute on every pass, after this binding has set their values, so the
		// error layout binds the state and view model it just received.
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.footer);
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.errorLayout);
	}
	/**
	 * Pending if this binding has dirty bits or if either include has work of its own.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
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
	 * and invalidates both includes before requesting the rebind.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x20L;
		}
		footer.invalidateAll();
		errorLayout.invalidateAll();
		requestRebind();
	}
	/**
	 * Passes the owner to both includes, so LiveData they observe follows the same lifecycle as
	 * this binding's.
	 */
	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		 super.setLifecycleOwner(lifecycleOwner);
		 this.footer.setLifecycleOwner(lifecycleOwner);
		 errorLayout.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Maps a local field slot to its handler; the error layout has no slot here. A true result
	 * makes ViewDataBinding schedule a rebind.
	 */
	@Override
	protected boolean onFieldChange(
		int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewStateStateLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
			case 1 :
				return onChangeViewStateStateContentVisible((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
			case 2 :
				return onChangeFooter((IncludeScrollToTopBinding) object, fieldId);
		}
		return false;
	}
	/**
	 * Only a whole-object change (BR._all) sets bit 0x1; other field ids are ignored and return
	 * false.
	 */
	private boolean onChangeViewStateStateLoading(androidx.lifecycle.LiveData<Boolean> viewStateStateLoading, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Same rule for the popup-visible LiveData, setting bit 0x2.
	 */
	private boolean onChangeViewStateStateContentVisible(androidx.lifecycle.LiveData<Boolean> viewStateStateContentVisible, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Footer changes set 0x4, a bit that no mask in executeBindings tests; the rebind they request
	 * still re-executes the footer at the end.
	 */
	private boolean onChangeFooter(IncludeScrollToTopBinding footer, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
}
