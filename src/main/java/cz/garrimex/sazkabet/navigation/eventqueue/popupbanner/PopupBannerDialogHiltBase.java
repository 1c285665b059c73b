package cz.garrimex.sazkabet.navigation.eventqueue.popupbanner;

import ui.base2.BackPressDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

/**
 * Base for PopupBannerDialog on BackPressDialogFragment: lazy wrapper and component manager,
 * injection at most once.
 */
public abstract class PopupBannerDialogHiltBase<DB extends ViewDataBinding, VM extends ViewModel> extends BackPressDialogFragment<DB, VM> implements Yi.b_2 {
  private ContextWrapper contextWrapper;

  private boolean contextFromParent;

  /**
   * Volatile so the double-checked creation publishes a fully built manager.
   */
  private volatile Vi.g_2 componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject(), which both onAttach overloads reach.
   */
  private boolean injected = false;

  PopupBannerDialogHiltBase(int layoutId, KClass<VM> viewModelClass) {
    super(layoutId, viewModelClass);
  }

  private void ensureContext() {
    // The wrapper is created once; contextFromParent is fixed at the same moment.
    if (contextWrapper == null) {
      contextWrapper = Vi.g_2.b(super.getContext(), this);
      contextFromParent = Ri.a_2.a(super.getContext());
    }
  }

  // Lazily creates the component manager with double-checked locking
  public final Vi.g_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected Vi.g_2 createComponentManager() {
    return new Vi.g_2(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // e() must yield a PopupBannerDialogInjector, or this cast throws ClassCastException.
      PopupBannerDialogInjector injector = ((PopupBannerDialogInjector) e());
      injector.injectDialog((PopupBannerDialog) Yi.d_2.a(this));
    }
  }

  @Override
  public final Object e() {
    return getComponentManager().e();
  }

  @Override
  public Context getContext() {
    // Null before attach unless contextFromParent is already true.
    if (super.getContext() == null && !contextFromParent) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Ui.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this dialog get the context from Vi.g_2.c.
    return inflater.cloneInContext(Vi.g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // The first attach has no wrapper and passes; later attaches must match activity.
    Yi.c_2.d(
        wrappedContext == null || Vi.g_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    inject();
  }
}
