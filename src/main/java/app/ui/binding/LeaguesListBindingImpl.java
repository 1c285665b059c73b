/*
 * Binds a leagues list layout to an error presentation and a leagues view model whose state
 * exposes isLoading, isContentVisible and isError as LiveData. Setters and LiveData callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings snapshots the bits and re-observes
 * only the LiveData whose inputs changed. It then drives the progress indicator, the leagues list
 * and the Compose view from those values and passes the variables into the retry popup and error
 * layout bindings. Last, it runs all three included bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each also reach those three includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import commonbinding.ErrorLayoutBinding;
import commonbinding.IncludeRetryPopupBinding;
import commonbinding.IncludeScrollToTopBinding;
import app.ui.BR;
import app.ui.R;
import app.view.FadeAnimationsKt;
import app.viewstate.ErrorPresentation;
import app.viewstate.retry.RetryViewState;
import cz.garrimex.sazkabet.velderio.leagues.list.LeaguesViewModel;

public class LeaguesListBindingImpl extends LeaguesListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  // Positions of the views in the bindings array
  private static final int INDEX_composeView = 3;
  private static final int INDEX_retryPopup = 4;
  private static final int INDEX_scrollToTopButton = 5;
  private static final int INDEX_leaguesList = 2;
  /**
   * The filter list sits at slot 7 because it has no binding expression and is found by its id.
   */
  private static final int INDEX_filterList = 7;
  private static final int INDEX_root = 0;

  private final ErrorLayoutBinding mboundView61;

  @NonNull
  private final CircularProgressIndicator progressIndicator;

  static {
    // Eight view slots. The root includes three layouts, and their bindings land in slots 4, 5 and
    // 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"layout_retry_popup","include_scroll_to_top_button","merge_error_layout"},
        new int[] {4,5,6},
        new int[] {app.common.R.layout.layout_retry_popup, app.common.R.layout.include_scroll_to_top_button, app.common.R.layout.merge_error_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filter_list, 7);
  }

  /**
   * Bits 0x1 to 0x10 follow observed slots 0 to 4, bit 0x20 is the error presentation, 0x40 the
   * list view model and 0x80 a full rebind. Every bit starts set until the constructor's
   * invalidateAll leaves only 0x80.
   */
  private long mDirtyFlags = -1L;

  public LeaguesListBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 8,
            sIncludes, sViewsWithIds));
  }
  private LeaguesListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five observed slots: 0 retry popup, 1 isLoading, 2 isContentVisible, 3 scroll-to-top button,
    // 4 isError. Each slot's dirty bit is 2 raised to the slot number.
    super(bindingComponent, root, 5
        , (ComposeView) bindings[INDEX_composeView]
        , (IncludeRetryPopupBinding) bindings[INDEX_retryPopup]
        , (IncludeScrollToTopBinding) bindings[INDEX_scrollToTopButton]
        , (RecyclerView) bindings[INDEX_leaguesList]
        , (RecyclerView) bindings[INDEX_filterList]
        );
    this.composeView.setTag(null);
    setContainedBinding(this.retryPopup);
    setContainedBinding(this.scrollToTopButton);
    this.mboundView0 = (ConstraintLayout)bindings[INDEX_root];
    this.mboundView0.setTag(null);
    this.mboundView61 = (ErrorLayoutBinding) bindings[6];
    setContainedBinding(this.mboundView61);
    this.progressIndicator = (CircularProgressIndicator) bindings[1];
    this.progressIndicator.setTag(null);
    this.leaguesList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // All three included bindings are invalidated as well, so a full rebind also rebuilds
        // their content.
        mDirtyFlags = 0x80L;
    }
    retryPopup.invalidateAll();
    scrollToTopButton.invalidateAll();
    mboundView61.invalidateAll();
    requestRebind();
  }

  /**
   * Reports true if this binding or any of its three includes still has unapplied changes.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (retryPopup.hasPendingBindings()) {
      return true;
    }
    if (scrollToTopButton.hasPendingBindings()) {
      return true;
    }
    if (mboundView61.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Returns false for any id other than viewModel and listViewModel, so a caller can tell that the
   * variable does not belong to this layout.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ErrorPresentation) variable);
    }
    else if (BR.listViewModel == variableId) {
      setListViewModel((LeaguesViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(ErrorPresentation ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  public void setListViewModel(LeaguesViewModel ListViewModel) {
    this.mListViewModel = ListViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.listViewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    retryPopup.setLifecycleOwner(lifecycleOwner);
      scrollToTopButton.setLifecycleOwner(lifecycleOwner);
    mboundView61.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Dispatches by observed slot. Each handler sets its bit only for BR._all and returns false for
   * any other field id.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRetryPopup((IncludeRetryPopupBinding) object, fieldId);
      case 1 :
        return onChangeListViewModelStateIsLoading((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeListViewModelStateIsContentVisible((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeScrollToTopButton((IncludeScrollToTopBinding) object, fieldId);
      case 4 :
        return onChangeListViewModelStateIsError((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRetryPopup(IncludeRetryPopupBinding RetryPopup, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListViewModelStateIsLoading(LiveData<Boolean> ListViewModelStateIsLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListViewModelStateIsContentVisible(LiveData<Boolean> ListViewModelStateIsContentVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeScrollToTopButton(IncludeScrollToTopBinding ScrollToTopButton, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListViewModelStateIsError(LiveData<Boolean> ListViewModelStateIsError, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ErrorPresentation ViewModel = this.mViewModel;
    LeaguesViewModel ListViewModel = this.mListViewModel;
    RetryViewState listViewModelState = null;
    LiveData<Boolean> listViewModelStateIsLoading = null;
    LiveData<Boolean> listViewModelStateIsContentVisible = null;
    LiveData<Boolean> listViewModelStateIsError = null;
    boolean listViewModelStateIsLoadingGetValue = false;
    boolean listViewModelStateIsContentVisibleGetValue = false;
    boolean listViewModelStateIsErrorGetValue = false;

    // 0xd6 covers isLoading, isContentVisible, isError, a new list view model, or a full rebind;
    // only then is the state object fetched again.
    if ((dirtyFlags & 0xd6L) != 0) {
      if (ListViewModel != null) {
        // read ListViewModel.state
        listViewModelState = ListViewModel.getState();
      }

      if ((dirtyFlags & 0xc2L) != 0) {
        if (listViewModelState != null) {
          // read ListViewModel.state.isLoading
          listViewModelStateIsLoading = listViewModelState.isLoading();
        }
        updateLiveDataRegistration(1, listViewModelStateIsLoading);

        // read ListViewModel.state.isLoading.getValue().booleanValue()
        listViewModelStateIsLoadingGetValue = ViewDataBinding.safeUnbox(listViewModelStateIsLoading != null ? listViewModelStateIsLoading.getValue() : null);
      }
      if ((dirtyFlags & 0xc4L) != 0) {
        if (listViewModelState != null) {
          // read ListViewModel.state.isContentVisible
          listViewModelStateIsContentVisible = listViewModelState.isContentVisible();
        }
        updateLiveDataRegistration(2, listViewModelStateIsContentVisible);

        // read ListViewModel.state.isContentVisible.getValue().booleanValue()
        listViewModelStateIsContentVisibleGetValue = ViewDataBinding.safeUnbox(listViewModelStateIsContentVisible != null ? listViewModelStateIsContentVisible.getValue() : null);
      }
      // Example: when isError emits, its handler sets 0x10. That passes 0xd6 and 0xd0 but not 0xc2
      // or 0xc4, so only the error LiveData is re-read and only the Compose view is updated.
      if ((dirtyFlags & 0xd0L) != 0) {
        if (listViewModelState != null) {
          // read ListViewModel.state.isError
          listViewModelStateIsError = listViewModelState.isError();
        }
        updateLiveDataRegistration(4, listViewModelStateIsError);

        // read ListViewModel.state.isError.getValue().booleanValue()
        listViewModelStateIsErrorGetValue = ViewDataBinding.safeUnbox(listViewModelStateIsError != null ? listViewModelStateIsError.getValue() : null);
      }
    }
    // The Compose view follows isError, which reads as false when the model, the state or the
    // LiveData value is missing.
    if ((dirtyFlags & 0xd0L) != 0) {

        FadeAnimationsKt.setVisibleOrGone(this.composeView, listViewModelStateIsErrorGetValue);
    }
    // The retry popup and the error layout both receive the same list view model, on its own
    // change or on a full rebind.
    if ((dirtyFlags & 0xc0L) != 0) {

        this.retryPopup.setListViewModel(ListViewModel);
        this.mboundView61.setListViewModel(ListViewModel);
    }
    // 0xa0: the error presentation changed or a full rebind is due; only the error layout uses
    // this variable.
    if ((dirtyFlags & 0xa0L) != 0) {

        this.mboundView61.setViewModel(ViewModel);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        FadeAnimationsKt.setFadeVisibility(this.progressIndicator, listViewModelStateIsLoadingGetValue, null);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        FadeAnimationsKt.setFadeVisibility(this.leaguesList, listViewModelStateIsContentVisibleGetValue, null);
    }
    // The includes run last, so the variables just set on them take effect in this pass.
    executeBindingsOn(retryPopup);
    executeBindingsOn(scrollToTopButton);
    executeBindingsOn(mboundView61);
  }
}
