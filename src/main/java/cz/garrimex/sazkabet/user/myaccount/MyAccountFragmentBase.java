/*
 * Wires Hilt injection into a data-binding fragment so that the concrete MyAccountFragment
 * receives its dependencies on attach. Each onAttach overload first makes a context wrapper. It
 * then runs inject, which takes the component from a lazily created manager and injects only once
 * per instance. getContext, the layout inflater and the default ViewModel factory all go through
 * Hilt-aware wrappers bound to this fragment.
 */
package cz.garrimex.sazkabet.user.myaccount;

import ui.base2.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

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

public abstract class MyAccountFragmentBase<DB extends ViewDataBinding,VM extends ViewModel> extends BindingFragment<DB,VM> implements GeneratedComponentManager {
  /**
   * Null until the first getComponentManager call; volatile for the double-checked lock there.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object lock;
  private boolean injected;
  private ContextWrapper contextWrapper;
  /**
   * Read from the Hilt flag when the wrapper is created and never reset, so after detaching
   * getContext returns null unless this is true.
   */
  private boolean contextAvailable;
  
  MyAccountFragmentBase(int layoutRes, KClass<VM> viewModelClass) {
      super(layoutRes, viewModelClass);
      this.lock = new Object();
      this.injected = false;
  }
  
  private void ensureContextWrapper() {
      if(this.contextWrapper == null) {
          this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
  
  }
  
  public final FragmentComponentManager getComponentManager() {
      if(this.componentManager == null) {
          synchronized(this.lock) {
              // The second check inside the lock stops two threads from each creating a manager.
              if(this.componentManager == null) {
                  this.componentManager = this.createComponentManager();
              }
          }
      }
  
      return this.componentManager;
  }
  
  /**
   * Called only from getComponentManager, whose cache keeps it to one call per fragment.
   */
  protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
  }
  
  @Override
  public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
  }
  
  @Override
  public Context getContext() {
      // While detached, return null unless the get-context fix is disabled
      if(super.getContext() == null && !this.contextAvailable) {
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
  
  @Override
  public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // The clone keeps the inflater's settings but inflates with a context wrapped around this
      // fragment.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
  
  protected void inject() {
      if(!this.injected) {
          // The flag goes up before the component call, so the repeated inject from the other
          // onAttach overload is a no-op; the unchecked cast needs this to be a MyAccountFragment.
          this.injected = true;
          ((MyAccountFragmentInjector)this.generatedComponent()).inject((MyAccountFragment) UnsafeCasts.unsafeCast(this));
      }
  
  }
  
  @Override
  public void onAttach(Activity activity) {
      super.onAttach(activity);
      // A wrapper from an earlier attach must point at the same activity, otherwise checkState
      // throws; a fresh fragment has no wrapper and passes.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  
      this.ensureContextWrapper();
      this.inject();
  }
}
