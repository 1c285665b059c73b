/*
 * Holds layout ids as static fields, read from R when the class initialises. The fields are not
 * final, so a later assignment changes what every reader sees. Several layouts appear twice, under
 * an upper-case name and under a second name.
 */
package app.user3;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class LayoutRes {
    /**
     * Upper-case names, one per layout. The block from checkPin down repeats some of these ids
     * under other names.
     */
    public static int DIALOG_DEPOSIT_REDIRECTION = R.layout.dialog_deposit_redirection;
    public static int DIALOG_REGISTRATION_REDIRECTION = R.layout.dialog_registration_redirection;
    public static int DIALOG_RESTRICTIONS = R.layout.dialog_restrictions;
    public static int DIALOG_WEAK_PIN = R.layout.dialog_weak_pin;
    public static int DIALOG_WIDGET_REDIRECTION = R.layout.dialog_widget_redirection;
    public static int FRAGMENT_BIOMETRY = R.layout.fragment_biometry;
    public static int FRAGMENT_CHECK_PIN = R.layout.fragment_check_pin;
    public static int FRAGMENT_CHOOSE_PIN = R.layout.fragment_choose_pin;
    public static int FRAGMENT_GAME_LIMITS = R.layout.fragment_game_limits;
    public static int FRAGMENT_LOGIN = R.layout.fragment_login;
    public static int FRAGMENT_LOGIN_REDIRECTION = R.layout.fragment_login_redirection;
    public static int FRAGMENT_MY_ACCOUNT = R.layout.fragment_my_account;
    public static int FRAGMENT_ONBOARDING_LOGIN = R.layout.fragment_onboarding_login;
    public static int FRAGMENT_PASSWORD_RESET = R.layout.fragment_password_reset;
    public static int FRAGMENT_REGISTRATION = R.layout.fragment_registration;
    public static int FRAGMENT_SIMPLE_LOGIN = R.layout.fragment_simple_login;
    public static int FRAGMENT_SIMPLE_LOGIN_REDIRECTION = R.layout.fragment_simple_login_redirection;
    public static int FRAGMENT_WIDGET = R.layout.fragment_widget;
    public static int ITEM_MY_ACCOUNT_GRID_BUTTON = R.layout.item_my_account_grid_button;
    public static int ITEM_PASSWORD_REQUIREMENT = R.layout.item_password_requirement;
    public static int LAYOUT_DELETED_ACCOUNT = R.layout.layout_deleted_account;
    /**
     * checkPin and FRAGMENT_CHECK_PIN hold the same id. Likewise depositRedirectionDialog matches
     * DIALOG_DEPOSIT_REDIRECTION and layoutDeletedAccount matches LAYOUT_DELETED_ACCOUNT.
     */
    public static int checkPin = R.layout.fragment_check_pin;
    public static int depositRedirectionDialog = R.layout.dialog_deposit_redirection;
    public static int fragment_biometry = R.layout.fragment_biometry;
    public static int fragment_choose_pin = R.layout.fragment_choose_pin;
    public static int fragment_my_account = R.layout.fragment_my_account;
    public static int fragment_onboarding_login = R.layout.fragment_onboarding_login;
    /**
     * Has the same value as ITEM_MY_ACCOUNT_GRID_BUTTON, despite the shorter name.
     */
    public static int item_my_account_button = R.layout.item_my_account_grid_button;
    public static int layoutDeletedAccount = R.layout.layout_deleted_account;
    /**
     * n holds the same id as FRAGMENT_PASSWORD_RESET.
     */
    public static int n = R.layout.fragment_password_reset;
    /**
     * restrictions, simple_login and widget match DIALOG_RESTRICTIONS, FRAGMENT_SIMPLE_LOGIN and
     * FRAGMENT_WIDGET.
     */
    public static int restrictions = R.layout.dialog_restrictions;
    public static int simple_login = R.layout.fragment_simple_login;
    /**
     * t holds the same id as ITEM_PASSWORD_REQUIREMENT.
     */
    public static int t = R.layout.item_password_requirement;
    public static int widget = R.layout.fragment_widget;

    private LayoutRes() {
    }
}
