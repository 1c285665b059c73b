/*
 * Maps the layout id of the review onboarding dialog to DialogReviewOnboardingBinding for the
 * data-binding runtime. A static SparseIntArray turns the global layout id into local index 1.
 * getDataBinder checks the root view's tag before building the binding. collectDependencies names
 * the base-adapters, core and user mappers, so layouts from those modules used here are resolved
 * by them. An unknown id returns null so that another mapper can answer.
 */
package cz.garrimex.sazkabet.review;

import review.factory.ReviewLayoutIds;

import reviewbinding.DialogReviewOnboardingBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGREVIEWONBOARDING = 1;

  /**
   * SparseIntArray.get yields 0 for unknown ids, which is why the only local index is 1 and the
   * lookups below test for a value greater than 0.
   */
  private static final SparseIntArray sparseLayoutIds;

  static {
    SparseIntArray sparseArray = new SparseIntArray(1);
    sparseArray.put(ReviewLayoutIds.dialogReviewOnboarding, LAYOUT_DIALOGREVIEWONBOARDING);
    sparseLayoutIds = sparseArray;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.sazkabet.core.DataBinderMapperImpl());
    result.add(new cz.garrimex.sazkabet.user.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGREVIEWONBOARDING: {
          // The tag must match exactly. A null tag fails earlier, and any other tag throws
          // IllegalArgumentException naming the value received.
          if ("layout/dialog_review_onboarding_0".equals(tag)) {
            return new DialogReviewOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_review_onboarding is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // A missing tag still throws here, but no layout of this module is bound from several root
      // views, so the result is always null.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The screens inflate their bindings by layout id; no binding of this module is looked up
    // by its root tag alone.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variable names are kept for the BR ids.
    return null;
  }
}
