/*
 * Adds Hilt injection to a data-binding fragment that acts as its own component holder. On attach,
 * initContext wraps the host context, and injectFragment has the lazily built component, cast to
 * OutrightsInjector, inject the concrete OutrightsFragment once. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and view models are created through Hilt's
 * factory.
 */
package cz.garrimex.sazkabet.velderio.outrights;

import ui.base2.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class OutrightsBaseFragment<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM>
    implements GeneratedComponentManager {

  /**
   * Built at most once, under lock; it is volatile so that the unlocked check in
   * getComponentManager sees a fully built instance.
   */
  private volatile FragmentComponentManager componentManager;
  private ContextWrapper contextWrapper;
  /**
   * True when the Hilt flag reports the getContext fix as disabled; getContext then keeps
   * returning the wrapper after the base context turns null.
   */
  private boolean contextReady;
  private final Object lock = new Object();
  private boolean injected = false;

  OutrightsBaseFragment(int contentResId, KClass<VM> viewModelClass) {
    super(contentResId, viewModelClass);
  }

  private void initContext() {
    // Only the first call builds the wrapper, so onAttach(Activity) checks that later attaches use
    // the same activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the fragment if it has not been injected yet.
   */
  protected void injectFragment() {
    if (!injected) {
      // Set before the call so that a later attach callback skips injection; the component must
      // implement OutrightsInjector or the cast throws.
      injected = true;
      ((OutrightsInjector) this.generatedComponent()).injectOutrightsFragment(
          UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, the base context is null and contextReady is false, so this returns null;
    // with the fix disabled, a detached fragment still gets its old wrapper.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt build injected view models, falling back to the default factory for the rest.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wraps the context first, then injects; both steps do nothing after their first run.
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated through this inflater get a context that resolves this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // `onAttach(Activity)` is deprecated in the fragment lib but still gets called, so we override to
  // inject in both cases, but ensure we don't inject twice if both get called.
  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    injectFragment();
  }
}
