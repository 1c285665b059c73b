/*
 * Abstract base for a screen binding that exposes a TabLayout and a ViewPager2. It keeps an error
 * presentation model and a league events container model for its subclass to bind, and that
 * subclass must supply setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.viewstate.ErrorPresentation;
import cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueEventsContainerViewModel;

public abstract class LeagueContainerBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 pager;

    protected ErrorPresentation viewModel;
    protected LeagueEventsContainerViewModel containerModel;

    protected LeagueContainerBaseBinding(Object locator, View view, int model, TabLayout tabLayout, ViewPager2 pager) {
        super(locator, view, model);
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    public abstract void setViewModel(ErrorPresentation viewModel);
}
