package user;

import cz.garrimex.sazkabet.R;

/** String ids the password recovery reads under these names, copied from the app's R when the class initialises. */
public final class RegistrationRedirectArgs {
    public static int passRecoverySent = R.string.pass_recovery_sent;

    private RegistrationRedirectArgs() {
    }
}
