/*
 * Provides Hilt injection for a Compose-based fragment, filling in the concrete CountdownFragment
 * when it attaches. Each attach ensures a single context wrapper and calls inject, which reads the
 * lazily built component and injects at most once. getContext, the layout inflater and the default
 * ViewModel factory are all replaced by versions bound to this fragment's component.
 */
package cz.garrimex.sazkabet.user.panicbutton.countdown;

import composeui.BaseComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class CountdownFragmentBase extends BaseComposeFragment implements GeneratedComponentManager {
  private volatile FragmentComponentManager componentManager;
  private final Object lock;
  private boolean injected;
  private ContextWrapper contextWrapper;
  /**
   * Captured from the Hilt flag together with the wrapper; decides whether getContext still
   * returns the wrapper once detached.
   */
  private boolean contextAvailable;
  
  CountdownFragmentBase() {
      this.lock = new Object();
      this.injected = false;
  }
  
  private void ensureContextWrapper() {
      if(this.contextWrapper == null) {
          this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
  
  }
  
  @Override
  public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
  }
  
  @Override
  public Context getContext() {
      // While detached, return null unless the get-context fix is disabled
      if(super.getContext() == null && !this.contextAvailable) {
          // Also the result before any attach, since the superclass context starts out null and
          // this flag starts out false.
          return null;
      } else {
          this.ensureContextWrapper();
          return this.contextWrapper;
      }
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  public final FragmentComponentManager getComponentManager() {
      if(this.componentManager == null) {
          synchronized(this.lock) {
              // Only the thread that still finds it null under the lock creates the manager.
              if(this.componentManager == null) {
                  this.componentManager = this.createComponentManager();
              }
          }
      }
  
      return this.componentManager;
  }
  
  /**
   * Runs at most once per fragment because getComponentManager caches its result.
   */
  protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
  }
  
  @Override
  public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Inflation then goes through a context that wraps this fragment rather than the inflater's
      // plain one.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
  
  protected void inject() {
      if(!this.injected) {
          // Raised before injecting so the second onAttach path skips it; the cast expects this to
          // be a CountdownFragment.
          this.injected = true;
          ((CountdownFragmentInjector)this.generatedComponent()).inject((CountdownFragment) UnsafeCasts.unsafeCast(this));
      }
  
  }
  
  @Override
  public void onAttach(Activity activity) {
      super.onAttach(activity);
      // There is no wrapper on the first attach, so the check passes; re-attaching to a different
      // activity throws.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  
      this.ensureContextWrapper();
      this.inject();
  }
}
