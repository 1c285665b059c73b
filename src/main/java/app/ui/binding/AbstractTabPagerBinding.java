/*
 * Base binding for a tabbed pager screen. It holds public final references to the TabLayout and
 * ViewPager2 found in the layout, and a protected slot, mContainerState, that
 * TabPagerBinding.setContainerState fills.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import cz.garrimex.sazkabet.velderio.sports.ui.container.SportsContainerViewModel;

public abstract class AbstractTabPagerBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    protected AbstractTabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
         TabLayout tabLayout
        ,  ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
         this.tabLayout = tabLayout;
         this.viewPager = viewPager;
    }

    protected SportsContainerViewModel mContainerState;
}
