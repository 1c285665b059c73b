/*
 * MyAccount toggle whose isEnabled unconditionally returns true.
 */
package cz.garrimex.sazkabet.user.myaccount;

public final class MyAccountFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
