/*
 * Abstract data-binding base for a tabbed container: a retry popup include, a tab layout, a title
 * text and a ViewPager2, all passed in by the subclass and kept as public final fields. It stores
 * an error presentation and a favourites container view model. Only setViewModel is declared
 * abstract, so setting favourites is left to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import commonbinding.IncludeRetryPopupBinding;
import cz.garrimex.sazkabet.velderio.favourites.FavouritesContainerViewModel;
import app.viewstate.ErrorPresentation;

public abstract class BaseTabPagerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final IncludeRetryPopupBinding header;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager2 pager;
    protected ErrorPresentation viewModel;
    protected FavouritesContainerViewModel favourites;

    protected BaseTabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeRetryPopupBinding header
        , TabLayout tabLayout
        , TextView titleText
        , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.pager = pager;
    }

    public abstract void setViewModel(ErrorPresentation viewModel);
}
