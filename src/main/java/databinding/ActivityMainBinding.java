/*
 * Holds references to the main screen's views, each looked up once by id in the constructor. The
 * class wires a single click handler when a view model is set. It tracks no observable fields and
 * schedules no work: invalidateAll and executeBindings do nothing, and hasPendingBindings always
 * reports false. That leaves setVariable as the only call that changes behavior. Build it from the
 * inflated root first, then pass the view model to setVariable; until then the warning background
 * has no click listener.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_main (layout/activity_main_0): the main shell's views by id; its view model
 * (BR.viewModel) takes the footer's (the bottom warning's) click, which starts the panic button.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorMain;

    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayoutMain;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbarMain;

    @NonNull
    public final android.widget.ImageView imageMainToolbarLogo;

    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationViewMain;

    @NonNull
    public final com.google.android.material.navigation.NavigationView navigationViewMainSideNav;

    @NonNull
    public final android.widget.TextView textMainLegalLine;

    @NonNull
    public final android.view.View viewMainWarningBg;

    @NonNull
    public final android.widget.TextView textLoggedInTime;

    @NonNull
    public final android.widget.FrameLayout frameTalviLorContainer;

    @NonNull
    public final android.widget.FrameLayout frameQuickJalveDorContainer;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeViewCookieContainer;

    @NonNull
    public final android.view.View viewDarkOverlayContent;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observable local fields. Here it is 0, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.coordinatorMain = (androidx.coordinatorlayout.widget.CoordinatorLayout) root.findViewById(cz.garrimex.sazkabet.R.id.coordinator_main);
        this.drawerLayoutMain = (androidx.drawerlayout.widget.DrawerLayout) root.findViewById(cz.garrimex.sazkabet.R.id.drawer_layout_main);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) root.findViewById(cz.garrimex.sazkabet.R.id.app_bar);
        this.toolbarMain = (com.google.android.material.appbar.MaterialToolbar) root.findViewById(cz.garrimex.sazkabet.R.id.toolbar_main);
        this.imageMainToolbarLogo = (android.widget.ImageView) root.findViewById(cz.garrimex.sazkabet.R.id.image_main_toolbar_logo);
        this.bottomNavigationViewMain = (com.google.android.material.bottomnavigation.BottomNavigationView) root.findViewById(cz.garrimex.sazkabet.R.id.bottom_navigation_view_main);
        this.navigationViewMainSideNav = (com.google.android.material.navigation.NavigationView) root.findViewById(cz.garrimex.sazkabet.R.id.navigation_view_main_side_nav);
        this.textMainLegalLine = (android.widget.TextView) root.findViewById(cz.garrimex.sazkabet.R.id.text_main_legal_line);
        // No cast is needed because this field is typed as a plain View.
        this.viewMainWarningBg = root.findViewById(cz.garrimex.sazkabet.R.id.view_main_warning_bg);
        this.textLoggedInTime = (android.widget.TextView) root.findViewById(cz.garrimex.sazkabet.R.id.text_logged_in_time);
        this.frameTalviLorContainer = (android.widget.FrameLayout) root.findViewById(cz.garrimex.sazkabet.R.id.frame_talvi_lor_container);
        this.frameQuickJalveDorContainer = (android.widget.FrameLayout) root.findViewById(cz.garrimex.sazkabet.R.id.frame_quick_jalve_dor_container);
        this.composeViewCookieContainer = (androidx.compose.ui.platform.ComposeView) root.findViewById(cz.garrimex.sazkabet.R.id.compose_view_cookie_container);
        this.viewDarkOverlayContent = root.findViewById(cz.garrimex.sazkabet.R.id.view_dark_overlay_content);
        // Any tag the root view carried is cleared before setRootTag records this binding on the
        // root. The binding can then be found from that view later.
        root.setTag(null);
        setRootTag(root);
        // Called to follow the usual binding lifecycle, although the override here does nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller that this binding has no such
        // variable.
        if (cz.garrimex.sazkabet.ui.BR.viewModel != variableId) return false;
        // A value that is not a MainActivityViewModel makes this cast throw ClassCastException.
        cz.garrimex.sazkabet.main.MainActivityViewModel viewModel = (cz.garrimex.sazkabet.main.MainActivityViewModel) variable;
        // A view holds one click listener, so calling setVariable again replaces this lambda with
        // one bound to the new view model.
        viewMainWarningBg.setOnClickListener(v -> viewModel.startPanicButton());
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
