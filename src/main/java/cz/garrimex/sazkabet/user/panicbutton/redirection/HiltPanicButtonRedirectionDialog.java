/*
 * Supplies the injection plumbing for the panic-button redirection dialog, which extends this
 * abstract base. The first onAttach wraps the host context and then injects through the generated
 * component, cast to PanicButtonRedirectionInjector. That component comes from a component manager
 * that is created once, on demand. getContext, inflation and view-model creation all route through
 * it, so the attach order of wrapping before injecting must be kept.
 */
package cz.garrimex.sazkabet.user.panicbutton.redirection;

import composeui.BaseComposeDialogFragment;

import managers.ComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import injection.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltPanicButtonRedirectionDialog extends BaseComposeDialogFragment implements GeneratedComponentManager {
   /**
    * Volatile, so the unlocked first read in componentManager sees either null or a complete
    * manager.
    */
   private volatile ComponentManager cachedComponentManager;
   private final Object componentLock = new Object();
   private android.content.ContextWrapper componentContext;
   /**
    * Recorded together with the wrapper. When true, getContext still returns the wrapper after
    * detachment instead of returning null.
    */
   private boolean baseContextNeeded;
   private boolean injected = false;

   public final ComponentManager componentManager() {
      // Double-checked locking so the component manager is created only once.
      if (this.cachedComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.cachedComponentManager == null) {
               this.cachedComponentManager = this.createComponentManager();
            }
         }
      }
      return this.cachedComponentManager;
   }

   protected ComponentManager createComponentManager() {
      return new ComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   private void ensureContextWrapper() {
      if (this.componentContext == null) {
         this.componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
         this.baseContextNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // A detached dialog with the flag false yields null, and no wrapper is created.
      if (super.getContext() == null && !this.baseContextNeeded) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.componentContext;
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
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(ComponentManager.createLayoutInflater(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper wrapper = this.componentContext;
      // The first attach passes because no wrapper exists yet. A reattach to a different activity
      // than the one the wrapper wraps fails the state check.
      Preconditions.checkState(wrapper == null || ComponentManager.unwrapBaseContext(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   protected void inject() {
      // Setting the flag first means a second onAttach call, from the other overload, does not
      // inject again.
      if (!this.injected) {
         this.injected = true;
         ((PanicButtonRedirectionInjector)this.generatedComponent()).injectDialog((PanicButtonRedirectionDialog)UnsafeCasts.cast(this));
      }

   }
}
