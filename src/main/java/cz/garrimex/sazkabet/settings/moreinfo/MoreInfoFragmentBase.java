/*
 * Base for the more-info Compose fragment that connects it to Hilt. On attach it builds a context
 * wrapper with ComponentManager, then injects the fragment once through the generated component,
 * cast to MoreInfoInjector. getContext, the cloned layout inflater and the default ViewModel
 * factory all depend on that wrapper and component. The component manager is created on first use
 * under a lock and then shared.
 */
package cz.garrimex.sazkabet.settings.moreinfo;

import hiltmanagers.ComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import composeui.BaseComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class MoreInfoFragmentBase extends BaseComposeFragment implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;
  private boolean contextReady;
  /**
   * volatile lets componentManager() skip the lock once the value is set, while still publishing a
   * fully constructed manager.
   */
  private volatile ComponentManager componentManager;
  private final Object lock = new Object();
  private boolean injected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper =
          ComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      // Read once at first wrap, this decides whether getContext keeps handing out the wrapper
      // when super.getContext() is null.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }


  @Override
  public Context getContext() {
    // Before attach there is no context to wrap, so this returns null, unless contextReady was set
    // at an earlier attach.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager ({@link ComponentManager}) used by this fragment.
   */
  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(ComponentManager.createLayoutInflater(inflater, this));
  }

  /**
   * Injects this fragment's dependencies through the generated component, once.
   */
  protected void inject() {
    if (!injected) {
      // Setting the flag first makes a repeat call, such as from the other onAttach overload, a
      // no-op.
      injected = true;
      ((MoreInfoInjector) generatedComponent()).injectMoreInfoFragment(UnsafeCasts.<MoreInfoFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet or the wrapper's activity is this one; attaching to a
    // different activity throws IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null
            || ComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
