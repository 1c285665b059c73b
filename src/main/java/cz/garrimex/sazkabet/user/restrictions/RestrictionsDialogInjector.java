package cz.garrimex.sazkabet.user.restrictions;

// Injects the dependencies of RestrictionsDialogFragment.
public interface RestrictionsDialogInjector {
    /**
     * RestrictionsBaseFragment casts the object returned by e() to this type before calling it.
     */
    void injectRestrictionsDialog(RestrictionsDialogFragment fragment);
}
