/*
 * Maps each of this module's nine layout resource ids to its generated binding class, and returns
 * the other modules' mappers as dependencies. A layout id is first turned into a local number 1 to
 * 9 through layoutIdMap. getDataBinder switches on that number, checks that the root view's tag
 * equals "layout/<name>_0", and constructs the matching binding with the given component. Ids
 * missing from the map give null rather than an error. The array overload, getLayoutId and
 * convertBrIdToString never construct a binding.
 */
package cz.garrimex.sazkabet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityMainBinding;
import databinding.ActivitySplashBinding;
import databinding.DialogBonusBinding;
import databinding.EmptyLayoutBindingImpl;
import databinding.FragmentNoInternetBinding;
import databinding.MaintenanceButtonBindingImpl;
import databinding.MaintenanceHeaderBindingImpl;
import databinding.PopupBannerBinding;
import databinding.UpdateFragmentBinding;

import app.di.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the switch labels below. The capacity of 9 equals
   * the number of put calls. get returns 0 for a missing key, so every value must stay positive to
   * pass the "> 0" tests.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(9);

  static {
    layoutIdMap.put(LayoutIds.activity_main, 1);
    layoutIdMap.put(LayoutIds.activity_splash, 2);
    layoutIdMap.put(LayoutIds.dialog_bonus, 3);
    layoutIdMap.put(LayoutIds.dialog_popup_banner, 4);
    layoutIdMap.put(LayoutIds.dialog_soft_maintenance, 5);
    layoutIdMap.put(LayoutIds.dialog_update, 6);
    layoutIdMap.put(LayoutIds.fragment_contact_support, 7);
    layoutIdMap.put(LayoutIds.fragment_hard_maintenance, 8);
    layoutIdMap.put(LayoutIds.fragment_no_internet, 9);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 equals the number of mappers added. A new list with new mapper objects is
    // built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.sazkabet.betting.DataBinderMapperImpl());
    result.add(new cz.garrimex.sazkabet.core.DataBinderMapperImpl());
    result.add(new cz.garrimex.sazkabet.geoblocation.DataBinderMapperImpl());
    result.add(new cz.garrimex.sazkabet.home.DataBinderMapperImpl());
    result.add(new cz.garrimex.sazkabet.review.DataBinderMapperImpl());
    result.add(new cz.garrimex.sazkabet.settings.DataBinderMapperImpl());
    result.add(new cz.garrimex.sazkabet.velderio.DataBinderMapperImpl());
    result.add(new cz.garrimex.sazkabet.stories.DataBinderMapperImpl());
    result.add(new cz.garrimex.sazkabet.user.DataBinderMapperImpl());
    result.add(new cz.garrimex.sazkabet.webresources.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: LayoutIds.dialog_bonus yields 3 and reaches the DialogBonusBinding case. A layout
    // from another module yields 0, skips the whole block and returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout this mapper owns must carry its root tag. A missing tag throws here instead of
      // returning null, because the variant check below cannot run without it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag of its own layout; any other tag throws an
      // IllegalArgumentException that names the layout and echoes the tag. Several classes do not
      // follow their layout names: dialog_soft_maintenance gives MaintenanceButtonBindingImpl,
      // fragment_contact_support gives EmptyLayoutBindingImpl, and fragment_hard_maintenance gives
      // MaintenanceHeaderBindingImpl.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_bonus_0".equals(tag)) {
            return new DialogBonusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bonus is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_popup_banner_0".equals(tag)) {
            return new PopupBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_popup_banner is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_soft_maintenance_0".equals(tag)) {
            return new MaintenanceButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_soft_maintenance is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new UpdateFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_contact_support_0".equals(tag)) {
            return new EmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_support is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_hard_maintenance_0".equals(tag)) {
            return new MaintenanceHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hard_maintenance is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_no_internet_0".equals(tag)) {
            return new FragmentNoInternetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_internet is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null at once, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For an owned layout only the first view's tag is checked, and a missing tag throws. No case
    // builds a binding after that, so this overload returns null for owned and unknown ids alike.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The screens inflate their bindings by layout id; no binding of this module is looked up by
    // its root tag alone.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variable names are kept for the BR ids.
    return null;
  }
}
