package cz.garrimex.sazkabet.user.simplelogin;

// Injects the dependencies of SimpleLoginFragment.
public interface SimpleLoginFragmentInjector {
    /**
     * SimpleLoginBaseFragment casts the object from e() to this type before calling it.
     */
    void injectSimpleLoginFragment(SimpleLoginFragment fragment);
}
