/*
 * Single-method contract that LoginFragmentBase casts its generated component to when injecting.
 */
package cz.garrimex.sazkabet.user.login;

public interface LoginFragmentInjector {
    void inject(LoginFragment fragment);
}
