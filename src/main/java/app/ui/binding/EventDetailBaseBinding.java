/*
 * Abstract base for an event detail screen. It exposes the app bar, toolbar, header, tab, pager,
 * list, switch and text views as public final fields, along with the binding of an included retry
 * popup, so callers can reach them directly. It holds an error presentation and an event detail
 * view model for a concrete binding to apply. Only the error presentation has an abstract setter
 * and a getter here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;

import app.viewstate.ErrorPresentation;
import cz.garrimex.sazkabet.eventstate.view.EventStateView;
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailViewModel;
import commonbinding.IncludeRetryPopupBinding;

public abstract class EventDetailBaseBinding
        extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final EventStateView eventStateView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView headerImage;
    /**
     * This is the binding of an included layout, not a view, so the included layout's own views
     * are reached through it.
     */
    @NonNull
    public final IncludeRetryPopupBinding tabBar;
    @NonNull
    public final RecyclerView ratiosList;
    @NonNull
    public final SwitchMaterial switchControl;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Returned by getEventData and written by the subclass's setEventData.
     */
    protected ErrorPresentation eventData;
    /**
     * Has no accessor here, so only subclasses read or write it.
     */
    protected EventDetailViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the concrete binding uses. Every other
     * argument is stored as given into the field with the same name.
     */
    protected EventDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout, ConstraintLayout bottomLayout, CoordinatorLayout coordinator, EventStateView eventStateView, FrameLayout frameLayout, ImageButton backButton, ImageView headerImage, IncludeRetryPopupBinding tabBar, RecyclerView ratiosList, SwitchMaterial switchControl, TabLayout tabs, TextView titleText, TextView subtitleText, TextView statusText, MaterialToolbar toolbar, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.coordinator = coordinator;
        this.eventStateView = eventStateView;
        this.frameLayout = frameLayout;
        this.backButton = backButton;
        this.headerImage = headerImage;
        this.tabBar = tabBar;
        this.ratiosList = ratiosList;
        this.switchControl = switchControl;
        this.tabs = tabs;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * The concrete binding decides how the new presentation reaches the views.
     */
    public abstract void setEventData(@Nullable ErrorPresentation eventData);

    @Nullable
    public ErrorPresentation getEventData() {
        return this.eventData;
    }
}
