/*
 * Connects a binding fragment to Dagger Hilt's generated component. On attach it builds a wrapped
 * context once and injects the fragment once through StoriesContainerFragmentInjector. getContext
 * and the layout inflater then use that wrapped context, and the view-model factory goes through
 * DefaultViewModelFactories. The component manager is created lazily under a lock.
 */
package cz.garrimex.sazkabet.stories.ui.container;

import ui.base2.BindingFragment;

import component.ComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class StoriesContainerFragmentBase<DB extends ViewDataBinding, VM extends ViewModel> extends
    BindingFragment<DB, VM> implements GeneratedComponentManager {

  /**
   * Package-private, so only classes in this package can extend it; id and viewModelClass pass
   * unchanged to BindingFragment.
   */
  StoriesContainerFragmentBase(int id, KClass<VM> viewModelClass) {
    super(id, viewModelClass);
  }

  /**
   * Volatile so that the unlocked null check in componentManager sees a manager published by
   * another thread.
   */
  private volatile ComponentManager generatedComponent;
  private ContextWrapper contextWrapper;
  /**
   * Set once, from the fix flag, when the wrapper is created. When true, getContext keeps
   * returning the wrapper even after the superclass context becomes null.
   */
  private boolean contextCreated;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  private void initializeContext() {
    if (this.contextWrapper == null) {
      contextWrapper = ComponentManager.createContextWrapper(super.getContext(), /* fragment= */
          this);
      contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final ComponentManager componentManager() {
    if (generatedComponent == null) {
      synchronized (componentManagerLock) {
        if (generatedComponent == null) {
          generatedComponent = createComponentManager();
        }
      }
    }
    return generatedComponent;
  }

  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  /**
   * Injects the Fragment if it hasn't been injected yet.
   */
  protected void inject() {
    // The flag is set before injecting, so the other onAttach overload and any later call do
    // nothing. The component must implement StoriesContainerFragmentInjector and this instance
    // must be a StoriesContainerFragment, or a cast fails.
    if (!injected) {
      injected = true;
      ((StoriesContainerFragmentInjector) generatedComponent()).inject(
          (StoriesContainerFragment) UnsafeCasts.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater
        .cloneInContext(ComponentManager.createLayoutInflater(inflater, /* fragment= */ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper contextWrapper = this.contextWrapper;
    // The wrapper is read before initializeContext, so the first attach always passes; a later
    // attach to a different activity fails the check.
    Preconditions.checkState(
        contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContext();
    inject();
  }
}
