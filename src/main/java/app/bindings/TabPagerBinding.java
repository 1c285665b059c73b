/*
 * Abstract holder for a tab layout, a ViewPager2 and an EvtaVioViewModel reference; a subclass
 * passes the two views to the constructor, which stores them once as final fields.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import cz.garrimex.sazkabet.betting.evtavio.container.EvtaVioViewModel;

public abstract class TabPagerBinding extends ViewDataBinding {
    /**
     * EvtaVioContainerBinding.setContainerViewModel assigns it; nothing in this class reads it.
     */
    protected EvtaVioViewModel evtavioContainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
