/*
 * Links a sports container binding fragment to Dagger Hilt's generated component. Either onAttach
 * overload builds the wrapped context once and injects once through
 * SportsContainerFragmentInjector. getContext and the cloned inflater then use that wrapper. The
 * component manager is created lazily under a lock, and the view-model factory wraps the
 * superclass one.
 */
package cz.garrimex.sazkabet.velderio.sports.ui.container;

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

public abstract class SportsContainerFragmentBase<DB extends ViewDataBinding, VM extends ViewModel> extends
    BindingFragment<DB, VM> implements GeneratedComponentManager {

  /**
   * Package-private; id and viewModelClass go to BindingFragment unchanged.
   */
  SportsContainerFragmentBase(int id, KClass<VM> viewModelClass) {
    super(id, viewModelClass);
  }

  /**
   * Volatile so that the unlocked check in componentManager sees a manager written by another
   * thread.
   */
  private volatile ComponentManager generatedComponent;
  private ContextWrapper contextWrapper;
  private boolean contextCreated;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  private void initializeContext() {
    // The null check makes repeat calls from getContext and both onAttach overloads keep the first
    // wrapper.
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
    if (!injected) {
      // Setting the flag before the call means a second attach never injects again. A cast fails
      // unless the component implements SportsContainerFragmentInjector and this is a
      // SportsContainerFragment.
      injected = true;
      ((SportsContainerFragmentInjector) generatedComponent()).inject(
          (SportsContainerFragment) UnsafeCasts.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no superclass context and the fix flag off, this returns null rather than wrapping a
    // null context.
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
    // Clones the superclass inflater into the context from ComponentManager.createLayoutInflater,
    // so inflated views use it.
    return inflater
        .cloneInContext(ComponentManager.createLayoutInflater(inflater, /* fragment= */ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Read before initializeContext, so the first attach passes and only a wrapper for a different
    // activity fails.
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
        contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContext();
    inject();
  }
}
