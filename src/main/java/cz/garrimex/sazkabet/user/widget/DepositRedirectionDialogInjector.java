package cz.garrimex.sazkabet.user.widget;

// Injects the dependencies of DepositRedirectionDialog.
public interface DepositRedirectionDialogInjector {
    /**
     * DepositRedirectionBaseFragment casts the object from e() to this type before calling.
     */
    void injectDepositDialog(DepositRedirectionDialog fragment);
}
