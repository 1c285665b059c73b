/*
 * Binds a league events container to an error presentation and a container view model whose state
 * exposes isLoading and isContentVisible as LiveData. Setters and LiveData callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings then snapshots the bits, re-reads and
 * re-observes only the LiveData whose inputs changed, and updates the progress indicator and
 * pager. It also forwards both variables into the included error layout binding and runs that
 * binding's pending work. The lifecycle owner given to this binding is passed on to the included
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import commonbinding.ErrorLayoutBinding;
import app.ui.BR;
import app.ui.R;
import app.view.FadeAnimationsKt;
import app.viewstate.ErrorPresentation;
import app.viewstate.retry.RetryViewState;
import cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueEventsContainerViewModel;

public class EventsContainerBindingImpl extends LeagueContainerBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;
  private final ErrorLayoutBinding mboundView11;

  static {
    // Five view slots. The root at slot 0 includes merge_error_layout, whose binding lands in slot
    // 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"merge_error_layout"}, new int[] {3}, new int[] {app.common.R.layout.merge_error_layout});
    sViewsWithIds = new SparseIntArray();
    // The tab layout has no binding expression, so it is located by its id and placed in slot 4.
    sViewsWithIds.put(R.id.tab_layout, 4);
  }


  @NonNull
  private final CircularProgressIndicator progressIndicator;

  public EventsContainerBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5,
            sIncludes, sViewsWithIds));
  }
  private EventsContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed fields: slot 0 for isLoading and slot 1 for isContentVisible. Among the views,
    // slot 1 is the progress indicator and slot 2 the pager.
    super(bindingComponent, root, 2
        , (TabLayout) bindings[4]
        , (ViewPager2) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView11 = (ErrorLayoutBinding) bindings[3];
    // Marks the included layout as contained by this binding, so its rebind requests are routed
    // through this one.
    setContainedBinding(this.mboundView11);
    this.progressIndicator = (CircularProgressIndicator) bindings[1];
    this.progressIndicator.setTag(null);
    this.pager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-rebind bit. The included binding is invalidated too, so it is rebuilt
        // on the same pass.
        mDirtyFlags = 0x10L;
    }
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout also counts, because executeBindings runs that work at
    // its end.
    if (mboundView11.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ErrorPresentation) variable);
    }
    else if (BR.listViewModel == variableId) {
      setListViewModel((LeagueEventsContainerViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(ErrorPresentation ViewModel) {
    // Bit 0x4 affects only the included layout's view model; the LiveData observers are left
    // alone.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  public void setListViewModel(LeagueEventsContainerViewModel ContainerViewModel) {
    this.containerModel = ContainerViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.listViewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout gets the same owner, so its own LiveData observers follow the same
    // lifecycle as this binding's.
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings; any
    // other slot is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeContainerModelStateIsLoading((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeContainerModelStateIsContentVisible((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContainerModelStateIsLoading(LiveData<Boolean> ContainerModelStateIsLoading, int fieldId) {
    // Only a whole-object change (BR._all), the id LiveData changes arrive with, marks the bit.
    // Any other id returns false and requests no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContainerModelStateIsContentVisible(LiveData<Boolean> ContainerModelStateIsContentVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    ErrorPresentation ViewModel = this.viewModel;
    LeagueEventsContainerViewModel ContainerModel = this.containerModel;
    RetryViewState containerModelState = null;
    LiveData<Boolean> ContainerModelStateIsLoading = null;
    boolean containerModelStateIsLoadingGetValue = false;
    LiveData<Boolean> ContainerModelStateIsContentVisible = null;
    boolean containerModelStateIsContentVisibleGetValue = false;

    // 0x1b covers isLoading, isContentVisible, a new container model, or a full rebind. Setting
    // only the error presentation (0x4) fails this test and leaves both observers in place.
    if ((dirtyFlags & 0x1bL) != 0) {
      if (ContainerModel != null) {
        // read ContainerModel.state
        containerModelState = ContainerModel.getState();
      }

      // Re-registering slot 0 points its observer at the current LiveData; a null model or state
      // passes null, and safeUnbox turns a missing value into false. For example, a new container
      // model sets 0x8, which passes 0x1b, 0x19 and 0x1a, so both LiveData are re-read and
      // re-observed.
      if ((dirtyFlags & 0x19L) != 0) {
        if (containerModelState != null) {
          // read ContainerModel.state.isLoading
          ContainerModelStateIsLoading = containerModelState.isLoading();
        }
        updateLiveDataRegistration(0, ContainerModelStateIsLoading);

        // read ContainerModel.state.isLoading.getValue().booleanValue()
        containerModelStateIsLoadingGetValue = ViewDataBinding.safeUnbox(ContainerModelStateIsLoading != null ? ContainerModelStateIsLoading.getValue() : null);
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        if (containerModelState != null) {
          // read ContainerModel.state.isContentVisible
          ContainerModelStateIsContentVisible = containerModelState.isContentVisible();
        }
        updateLiveDataRegistration(1, ContainerModelStateIsContentVisible);

        // read ContainerModel.state.isContentVisible.getValue().booleanValue()
        containerModelStateIsContentVisibleGetValue = ViewDataBinding.safeUnbox(ContainerModelStateIsContentVisible != null ? ContainerModelStateIsContentVisible.getValue() : null);
      }
    }
    // The container model is forwarded on its own change or on a full rebind (0x18); the error
    // presentation is forwarded likewise under 0x14.
    if ((dirtyFlags & 0x18L) != 0) {

        this.mboundView11.setListViewModel(ContainerModel);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        this.mboundView11.setViewModel(ViewModel);
    }
    // A null model or an empty LiveData yields false for both the progress indicator and the
    // pager.
    if ((dirtyFlags & 0x19L) != 0) {

        FadeAnimationsKt.setFadeVisibility(this.progressIndicator, containerModelStateIsLoadingGetValue, null);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        FadeAnimationsKt.setFadeVisibility(this.pager, containerModelStateIsContentVisibleGetValue, null);
    }
    // Runs the included binding only after its variables were set above, so its views update in
    // this same pass.
    executeBindingsOn(mboundView11);
  }
  /* flag mapping
      flag 0 (0x1L): ContainerModel.state.isLoading
      flag 1 (0x2L): ContainerModel.state.isContentVisible
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): containerModel
      flag 4 (0x10L): null
    flag mapping end*/
}
