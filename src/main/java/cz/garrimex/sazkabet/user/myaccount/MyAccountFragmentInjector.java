/*
 * Contract that MyAccountFragmentBase casts its component to, so it can inject a
 * MyAccountFragment.
 */
package cz.garrimex.sazkabet.user.myaccount;

public interface MyAccountFragmentInjector {
    void inject(MyAccountFragment fragment);
}
