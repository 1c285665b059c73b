/*
 * Holds string ids as static fields, copied from R when the class initialises. Most names follow
 * their resource name, sometimes in camel case. The short fields b0 to j0 read resources named
 * after this class, app_user3_string_res_ plus the field name. The fields are not final, so an
 * assignment elsewhere changes the id for every reader.
 */
package app.user3;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class StringRes {
    /**
     * Reads app_user3_string_res_b0. c0, d0, g0, h0, i0 and j0 below follow the same pattern.
     */
    public static int b0 = R.string.app_user3_string_res_b0;
    public static int balance_error = R.string.balance_error;
    /**
     * biometryFace, biometryFingerprint and biometryGeneric give one string per biometry kind. The
     * prompt description and toast groups further down repeat the face, fingerprint and generic
     * split.
     */
    public static int biometryFace = R.string.biometry_face;
    public static int biometryFingerprint = R.string.biometry_fingerprint;
    public static int biometryGeneric = R.string.biometry_generic;
    public static int biometryPromptMessage = R.string.biometry_prompt_message;
    public static int biometry_button = R.string.biometry_button;
    public static int biometry_message = R.string.biometry_message;
    public static int biometry_onboarding_toast = R.string.biometry_onboarding_toast;
    /**
     * Three description strings, one per biometry kind, matching the camel-case group above.
     */
    public static int biometry_prompt_description_face = R.string.biometry_prompt_description_face;
    public static int biometry_prompt_description_fingerprint = R.string.biometry_prompt_description_fingerprint;
    public static int biometry_prompt_description_generic = R.string.biometry_prompt_description_generic;
    public static int biometry_prompt_title = R.string.biometry_prompt_title;
    public static int biometry_title = R.string.biometry_title;
    /**
     * Toast strings in the same three kinds as the prompt descriptions.
     */
    public static int biometry_toast_face = R.string.biometry_toast_face;
    public static int biometry_toast_fingerprint = R.string.biometry_toast_fingerprint;
    public static int biometry_toast_generic = R.string.biometry_toast_generic;
    public static int c0 = R.string.app_user3_string_res_c0;
    public static int d0 = R.string.app_user3_string_res_d0;
    /**
     * Camel-case name for the daily_login_limit resource.
     */
    public static int dailyLoginLimit = R.string.daily_login_limit;
    public static int g0 = R.string.app_user3_string_res_g0;
    public static int h0 = R.string.app_user3_string_res_h0;
    public static int i0 = R.string.app_user3_string_res_i0;
    public static int j0 = R.string.app_user3_string_res_j0;
    /**
     * loginError reads login_error, and pinResetMessage below reads pin_reset_message.
     */
    public static int loginError = R.string.login_error;
    public static int message = R.string.message;
    /**
     * The my_account_ strings keep their resource names unchanged.
     */
    public static int my_account_change_password = R.string.my_account_change_password;
    public static int my_account_contests = R.string.my_account_contests;
    public static int my_account_favourites = R.string.my_account_favourites;
    public static int my_account_game_limits = R.string.my_account_game_limits;
    public static int my_account_my_bonuses = R.string.my_account_my_bonuses;
    public static int my_account_my_tickets = R.string.my_account_my_tickets;
    public static int my_account_net_loss = R.string.my_account_net_loss;
    public static int my_account_permanent_exclusion = R.string.my_account_permanent_exclusion;
    public static int my_account_personal_data = R.string.my_account_personal_data;
    public static int my_account_settings = R.string.my_account_settings;
    public static int my_account_stats = R.string.my_account_stats;
    public static int my_account_two_factor = R.string.my_account_two_factor;
    /**
     * negative, neutral and positive read resources of the same names.
     */
    public static int negative = R.string.negative;
    public static int neutral = R.string.neutral;
    public static int onboarding_activation_error = R.string.onboarding_activation_error;
    public static int pinResetMessage = R.string.pin_reset_message;
    public static int pin_change_success = R.string.pin_change_success;
    public static int pin_invalid = R.string.pin_invalid;
    public static int positive = R.string.positive;
    /**
     * title and message, like the three above, read resources of the same names.
     */
    public static int title = R.string.title;

    private StringRes() {
    }
}
