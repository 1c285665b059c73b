/*
 * Static setter that stores a DepositMethodLinkBuilder in the depositMethodLinkBuilder field of a
 * DepositRedirectionDialog.
 */
package cz.garrimex.sazkabet.user.widget;

public final class DepositRedirectionFieldInjector {
    public static void injectDepositDelegate(DepositRedirectionDialog instance, DepositMethodLinkBuilder depositDelegate) {
        instance.depositMethodLinkBuilder = depositDelegate;
    }
}
