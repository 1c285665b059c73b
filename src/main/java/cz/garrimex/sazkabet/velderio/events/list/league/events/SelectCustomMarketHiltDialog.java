/*
 * Gives a Compose bottom-sheet dialog a lazily made component manager, a context wrapper, and
 * injection that happens at most once. Attaching through either overload builds the wrapper from
 * the host context. It then casts the generated component to SelectCustomMarketInjector to inject
 * the dialog. getContext, the cloned layout inflater, and the DefaultViewModelFactories-wrapped
 * ViewModel factory all build on that wrapper or the component manager. No code in the class
 * resets wrappedContext or injectionDone after they are set.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.events;

import managers.ComponentManager;

import composeui.BaseComposeBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/** Base class that performs Hilt injection into {@link SelectCustomMarketDialog}. */
public abstract class SelectCustomMarketHiltDialog
    extends BaseComposeBottomSheetFragment implements GeneratedComponentManager  {
  /**
   * Null until initContext first runs; afterwards, getContext returns it whenever it does not
   * return null.
   */
  private ContextWrapper wrappedContext;

  /**
   * From FragmentGetContextFix at wrapper creation; when true, getContext returns the wrapper even
   * after the host context becomes null.
   */
  private boolean hasParentContext;

  /**
   * Volatile because the first null check happens outside the lock, and other threads must see the
   * finished manager.
   */
  private volatile ComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set ahead of the inject call, so a second attach or a retry after a thrown injection does
   * nothing.
   */
  private boolean injectionDone = false;

  private void initContext() {
    if (wrappedContext == null) {
      wrappedContext = ComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final ComponentManager componentManager() {
    // Created lazily once, guarded by double-checked locking
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager for this dialog. */
  protected ComponentManager createComponentManager() {
    // Overridable by a subclass; componentManager calls it at most once per dialog.
    return new ComponentManager(this);
  }

  /** Injects this dialog's dependencies the first time it is attached. */
  protected void injectOnce() {
    // A component that is not a SelectCustomMarketInjector, or a this that is not a
    // SelectCustomMarketDialog, makes a checked cast throw ClassCastException.
    if (!injectionDone) {
      injectionDone = true;
      ((SelectCustomMarketInjector) generatedComponent()).injectSelectCustomMarketDialog((SelectCustomMarketDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: with no host context yet and hasParentContext false, null is returned and
    // initContext is skipped.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initContext();
    return wrappedContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // Both attach overloads call initContext and then injectOnce; the flag stops the second call
    // from injecting.
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views this dialog inflates get the context from ComponentManager.createLayoutInflater
    // instead of the original inflater's.
    return inflater.cloneInContext(ComponentManager.createLayoutInflater(inflater, /*fragment=*/ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContext can assign it, so the check covers only a wrapper from a previous
    // attach; a different activity then fails.
    ContextWrapper wrappedContext = this.wrappedContext;
    Preconditions.checkState(
        wrappedContext == null || ComponentManager.unwrapActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }

}
