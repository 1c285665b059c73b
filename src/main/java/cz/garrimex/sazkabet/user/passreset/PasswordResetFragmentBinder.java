/*
 * Sets a PasswordResetFragment's dialSupportIntent field directly, from the given
 * DefaultClientConfig, through a static method.
 */
package cz.garrimex.sazkabet.user.passreset;

import share.DefaultClientConfig;

public final class PasswordResetFragmentBinder
{
    public static void setFactory(PasswordResetFragment instance, DefaultClientConfig dialSupportIntent) { instance.dialSupportIntent = dialSupportIntent; }

    }
