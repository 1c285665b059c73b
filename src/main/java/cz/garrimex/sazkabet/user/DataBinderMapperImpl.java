/*
 * Turns an inflated view into its generated data-binding class. The layout resource id is first
 * mapped to a local case number. The root view's tag must then equal that layout's expected tag
 * string exactly before the matching binding is constructed. Layouts it does not know yield null.
 * A known layout with a missing or different tag throws instead of falling through. The
 * base-adapters mapper is named as its only dependency.
 */
package cz.garrimex.sazkabet.user;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutDeletedAccountBinding;
import app.databinding.DepositRedirectionBinding;
import app.databinding.GameLimitsBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginRedirectionBinding;
import app.databinding.MyAccountBinding2;
import app.databinding.MyAccountGridButtonBinding;
import app.databinding.OnboardingBinding;
import app.databinding.PasswordRequirementBinding;
import app.databinding.PasswordResetBinding;
import app.databinding.PinDialogBinding;
import app.databinding.RegistrationBinding;
import app.databinding.RegistrationRedirectionBinding;
import app.databinding.RestrictionsBinding;
import app.databinding.SimpleLoginBinding;
import app.databinding.SimpleLoginRedirectionBinding;
import app.databinding.WidgetBinding;
import app.databinding.WidgetFragmentBinding;
import app.databinding.BiometryBinding;
import app.databinding.CheckPinBinding;
import app.databinding.ChoosePinBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides all four lookups of DataBinderMapper; only the single-view getDataBinder ever returns
 * a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout resource id to a local case number from 1 to 23. The capacity of 23 equals the
   * number of entries.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(23);

  static {
    // Ids come from three sources, and SparseIntArray.put replaces on a repeated key. If two of
    // these constants held the same value, the later case would win and the earlier layout could
    // no longer be bound here. Case numbers start at 1 because a missing key reads back as 0.
    layoutIdMap.put(app.user3.LayoutRes.DIALOG_DEPOSIT_REDIRECTION, 1);
    layoutIdMap.put(app.user3.LayoutRes.DIALOG_REGISTRATION_REDIRECTION, 2);
    layoutIdMap.put(app.user3.LayoutRes.DIALOG_RESTRICTIONS, 3);
    layoutIdMap.put(app.user3.LayoutRes.DIALOG_WEAK_PIN, 4);
    layoutIdMap.put(app.user3.LayoutRes.DIALOG_WIDGET_REDIRECTION, 5);
    layoutIdMap.put(app.user3.LayoutRes.FRAGMENT_BIOMETRY, 6);
    layoutIdMap.put(app.user3.LayoutRes.FRAGMENT_CHECK_PIN, 7);
    layoutIdMap.put(app.user3.LayoutRes.FRAGMENT_CHOOSE_PIN, 8);
    layoutIdMap.put(app.user3.LayoutRes.FRAGMENT_GAME_LIMITS, 9);
    layoutIdMap.put(app.user3.LayoutRes.FRAGMENT_LOGIN, 10);
    layoutIdMap.put(app.user3.LayoutRes.FRAGMENT_LOGIN_REDIRECTION, 11);
    layoutIdMap.put(app.user3.LayoutRes.FRAGMENT_MY_ACCOUNT, 12);
    layoutIdMap.put(app.user3.LayoutRes.FRAGMENT_ONBOARDING_LOGIN, 13);
    layoutIdMap.put(app.user3.LayoutRes.FRAGMENT_PASSWORD_RESET, 14);
    layoutIdMap.put(app.user3.LayoutRes.FRAGMENT_REGISTRATION, 15);
    layoutIdMap.put(app.user3.LayoutRes.FRAGMENT_SIMPLE_LOGIN, 16);
    layoutIdMap.put(app.user3.LayoutRes.FRAGMENT_SIMPLE_LOGIN_REDIRECTION, 17);
    layoutIdMap.put(app.user3.LayoutRes.FRAGMENT_WIDGET, 18);
    layoutIdMap.put(app.user3.LayoutRes.ITEM_MY_ACCOUNT_GRID_BUTTON, 19);
    layoutIdMap.put(app.user3.LayoutRes.ITEM_PASSWORD_REQUIREMENT, 20);
    layoutIdMap.put(app.user3.LayoutRes.LAYOUT_DELETED_ACCOUNT, 21);
    // This id comes from a shared resources class rather than app.user3.LayoutRes; case 22 expects
    // the tag layout/fragment_webview_enrollment_0.
    layoutIdMap.put(resources.R.layout.fragment_webview_enrollment, 22);
    layoutIdMap.put(user.Layouts.fragmentPassRecovery, 23);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The core, geoblocation and pdf mappers are not built yet; the app's own mapper lists them
    // beside this one.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Only the base-adapters mapper is returned, so the list holds one entry and its initial
    // capacity of 1 fits exactly.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id not in the map, which the check below treats as
    // unknown. For example, FRAGMENT_LOGIN reads back 10, while any unmapped id reads 0 and goes
    // straight to the final null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // getTag returns whatever object the view holds, and equals on the string literal compares
      // it without a cast, so a non-String tag simply fails its case and throws.
      final Object tag = view.getTag();
      // The tag is required only once the layout is known, so an unmapped layout with an untagged
      // view returns null rather than throwing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case from 1 to 23 either returns a binding or throws. With layoutId FRAGMENT_LOGIN
      // and tag layout/fragment_login_0 this returns LoginBinding. Any other tag for that layout
      // throws an IllegalArgumentException that quotes the received tag.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/dialog_deposit_redirection_0".equals(tag)) {
            return new DepositRedirectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_deposit_redirection is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/dialog_registration_redirection_0".equals(tag)) {
            return new RegistrationRedirectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_registration_redirection is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/dialog_restrictions_0".equals(tag)) {
            return new RestrictionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_restrictions is invalid. Received: " + tag);
        }
        case  4: {
          // The binding class for dialog_weak_pin is PinDialogBinding; the pairing rests only on
          // this case, not on matching names.
          if("layout/dialog_weak_pin_0".equals(tag)) {
            return new PinDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_weak_pin is invalid. Received: " + tag);
        }
        case  5: {
          // dialog_widget_redirection binds to WidgetBinding, while fragment_widget in case 18
          // binds to WidgetFragmentBinding; keep the two apart when editing.
          if("layout/dialog_widget_redirection_0".equals(tag)) {
            return new WidgetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_widget_redirection is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_biometry_0".equals(tag)) {
            return new BiometryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_biometry is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_check_pin_0".equals(tag)) {
            return new CheckPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_pin is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_choose_pin_0".equals(tag)) {
            return new ChoosePinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_pin is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_game_limits_0".equals(tag)) {
            return new GameLimitsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_limits is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_login_redirection_0".equals(tag)) {
            return new LoginRedirectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_redirection is invalid. Received: " + tag);
        }
        case  12: {
          // fragment_my_account pairs with MyAccountBinding2, not with a class named after the
          // layout.
          if("layout/fragment_my_account_0".equals(tag)) {
            return new MyAccountBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
        }
        case  13: {
          // fragment_onboarding_login is bound by OnboardingBinding.
          if("layout/fragment_onboarding_login_0".equals(tag)) {
            return new OnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_login is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/fragment_password_reset_0".equals(tag)) {
            return new PasswordResetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_reset is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/fragment_registration_0".equals(tag)) {
            return new RegistrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/fragment_simple_login_0".equals(tag)) {
            return new SimpleLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_login is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_simple_login_redirection_0".equals(tag)) {
            return new SimpleLoginRedirectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_login_redirection is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_widget_0".equals(tag)) {
            return new WidgetFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widget is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/item_my_account_grid_button_0".equals(tag)) {
            return new MyAccountGridButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_account_grid_button is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/item_password_requirement_0".equals(tag)) {
            return new PasswordRequirementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_password_requirement is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/layout_deleted_account_0".equals(tag)) {
            return new LayoutDeletedAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deleted_account is invalid. Received: " + tag);
        }
        case  22: {
          // Cases 22 and 23 build bindings from the databinding package rather than
          // app.databinding, matching ids taken from resources.R.layout and user.Layouts.
          if("layout/fragment_webview_enrollment_0".equals(tag)) {
            return new databinding.FragmentWebviewEnrollmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview_enrollment is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/fragment_pass_recovery_0".equals(tag)) {
            return new databinding.FragmentPassRecoveryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_recovery is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the map, since every mapped case returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the map is read, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a mapped layout only the presence of the first view's tag is checked. No case builds a
    // binding from several root views, so the method returns null once this check passes.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Callers get 0 for every tag, including the tags that getDataBinder checks above.
   */
  @Override
  public int getLayoutId(String tag) {
    // The screens inflate their bindings by layout id; no binding is looked up by its root tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variable names are kept for the BR ids.
    return null;
  }
}
