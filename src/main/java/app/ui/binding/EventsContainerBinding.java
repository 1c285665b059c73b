/*
 * Holds the views of an events container layout and two bound variables: an error presentation and
 * a live container view model. The views are title, subtitle and count texts, a tab layout inside
 * a horizontal scroll view with start and end arrows, a button, a ViewPager2 and a divider. An
 * included retry popup is held as its own binding object. All views are fixed once the constructor
 * runs. Subclasses implement setViewModel, and getViewModel returns whatever that setter stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import commonbinding.IncludeRetryPopupBinding;
import app.viewstate.ErrorPresentation;
import cz.garrimex.sazkabet.velderio.events.list.live.LiveContainerViewModel;

public abstract class EventsContainerBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageView startArrow;

  @NonNull
  public final ImageView endArrow;

  @NonNull
  public final IncludeRetryPopupBinding headerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View divider;

  /**
   * getViewModel returns this field as it is, so its value is whatever a subclass last stored
   * here.
   */
  protected ErrorPresentation mViewModel;

  protected LiveContainerViewModel mLiveViewModel;

  /**
   * The retry popup arrives as a binding object rather than a view, so its content is driven by
   * setting variables on that binding.
   */
  protected EventsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, HorizontalScrollView scrollView, ImageView startArrow, ImageView endArrow,
      IncludeRetryPopupBinding headerLayout, TabLayout tabLayout, TextView titleView,
      TextView subtitleView, TextView countView, ViewPager2 viewPager, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.scrollView = scrollView;
    this.startArrow = startArrow;
    this.endArrow = endArrow;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.viewPager = viewPager;
    this.divider = divider;
  }

  public abstract void setViewModel(ErrorPresentation viewModel);

  public ErrorPresentation getViewModel() {
    return mViewModel;
  }
}
