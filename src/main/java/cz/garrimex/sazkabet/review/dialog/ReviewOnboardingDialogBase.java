/*
 * Base for the review onboarding dialog that connects a data-binding dialog fragment to Hilt. On
 * attach it wraps the host context with ComponentManager, then injects the dialog once through the
 * generated component, cast to ReviewOnboardingDialogInjector. getContext, the layout inflater and
 * the default ViewModel factory all go through that wrapper and component, so injected objects
 * reach the views and view models. The component manager is built lazily under a lock and then
 * reused by every caller.
 */
package cz.garrimex.sazkabet.review.dialog;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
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

import hiltmanagers.ComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ui.base2.BindingDialogFragment;

public abstract class ReviewOnboardingDialogBase<DB extends ViewDataBinding, VM extends ViewModel> extends BindingDialogFragment<DB, VM> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;
  private boolean contextReady;
  /**
   * The field is volatile so that a thread which reads a non-null value also sees a fully built
   * manager in the double-checked locking of componentManager().
   */
  private volatile ComponentManager componentManager;
  private final Object lock = new Object();
  private boolean injected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper =
          ComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      // contextReady is read once, when the wrapper is first built. It decides whether getContext
      // keeps returning the wrapper after super.getContext() becomes null.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  ReviewOnboardingDialogBase(int contentLayoutId, KClass<VM> viewModelKClass) {
    super(contentLayoutId, viewModelKClass);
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

  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  /**
   * Injects this dialog's dependencies through the generated component, once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ReviewOnboardingDialogInjector) generatedComponent()).injectReviewOnboardingDialog(UnsafeCasts.<ReviewOnboardingDialog>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }


  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null, so this returns null as a plain fragment would;
    // the same holds after detach unless contextReady was set.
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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If a wrapper already exists, it must belong to this same activity. Reattaching to another
    // activity fails here instead of reusing a stale wrapper.
    Preconditions.checkState(
        contextWrapper == null
            || ComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    // When both onAttach overloads run, the second calls to initContext and inject do nothing,
    // because of the null check and the injected flag.
    inject();
  }
}
