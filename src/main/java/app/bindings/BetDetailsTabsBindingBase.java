/*
 * Abstract binding base for a tabbed container layout: it holds final references to a TabLayout
 * and a ViewPager2, plus two protected variables, an ErrorPresentation and a
 * BetDetailsContainerViewModel, for a concrete binding to assign.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.viewstate.ErrorPresentation;
import cz.garrimex.sazkabet.betting.betdetails.container.BetDetailsContainerViewModel;

public abstract class BetDetailsTabsBindingBase extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 pager;
    protected ErrorPresentation viewModel;
    protected BetDetailsContainerViewModel containerModel;

    protected BetDetailsTabsBindingBase(Object bindingComponent, View root, int localFieldCount
            , TabLayout tabLayout
            , ViewPager2 pager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    /**
     * Only the ErrorPresentation gets an abstract setter in this class.
     */
    public abstract void setViewModel(@Nullable ErrorPresentation viewModel);

}
