/*
 * Finds the binding for the one layout id this mapper knows, checking the root view's tag before
 * it builds the binding. It also names the data binding library's base-adapters mapper as its
 * single dependency.
 */
package cz.garrimex.sazkabet.webresources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.WebViewBinding;

/**
 * The web-resources module's mapper, which the app's mapper lists: it resolves the in-app web
 * view's layout, whose fragments bind it by layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTWEBVIEW = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, and LAYOUT_FRAGMENTWEBVIEW is 1, so a layout
   * id that was never put here can never match in getDataBinder.
   */
  private static final SparseIntArray sparseLayoutIds = new SparseIntArray(1);

  static {
    sparseLayoutIds.put(webresources.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (sparseLayoutIds.get(layoutId) == LAYOUT_FRAGMENTWEBVIEW) {
      final Object tag = view.getTag();
      // A known layout id on a view with any other tag throws instead of returning null. Null is
      // returned only for ids this mapper does not know.
      if ("layout/fragment_web_view_0".equals(tag)) {
        return new WebViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is returned for every tag, meaning this mapper resolves no layout from a tag string.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
