/*
 * Base for a data-binding fragment that injects itself. On attach it wraps the host context once,
 * then lazily builds a ComponentManager. The generated component, cast to StoryFragmentEntryPoint,
 * then receives this fragment, cast to StoryFragment, exactly once. getContext, the layout
 * inflater and the default ViewModel factory all go through that same wrapper and manager.
 */
package cz.garrimex.sazkabet.stories.ui.story;

import managers.ComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltStoryFragmentBase<DB extends ViewDataBinding, VM extends ViewModel> extends ui.base2.BindingFragment<DB, VM> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  /**
   * Taken from the flag check when the wrapper is built; if true, getContext keeps returning the
   * wrapper after the host context is gone.
   */
  private boolean fallbackContextEnabled;

  /**
   * Volatile so the double-checked creation in getComponentManager builds at most one manager and
   * hands other threads a fully built one.
   */
  private volatile ComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting and never cleared, so a repeated attach, or one whose injection threw,
   * does not inject again.
   */
  private boolean injected = false;

  HiltStoryFragmentBase(int contentLayoutId, kotlin.reflect.KClass<VM> viewModelClass) {
    super(contentLayoutId, viewModelClass);
  }

  private void initContextIfNeeded() {
    // Runs from both attach overloads and from getContext; only the first call builds the wrapper
    // around the unwrapped host context, and nothing here resets it.
    if (contextWrapper == null) {
      contextWrapper = ComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
      fallbackContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final ComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager. This can be overridden to create custom ComponentManager.
   */
  protected ComponentManager createComponentManager() {
    return new ComponentManager(/*fragment=*/this);
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((StoryFragmentEntryPoint) generatedComponent()).injectStoryFragment(UnsafeCasts.<StoryFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Until the wrapper is built the flag is still false, so a fragment without a host context
    // returns null here.
    if (super.getContext() == null && !fallbackContextEnabled) {
      return null;
    }
    initContextIfNeeded();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextIfNeeded();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, /*fragment=*/this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The first attach passes because no wrapper exists yet; a later one must bring the same
    // activity the wrapper was built on.
    Preconditions.checkState(wrapper == null || ComponentManager.getActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextIfNeeded();
    injectOnce();
  }
}
