package cz.garrimex.sazkabet.user.widget;

// Injects the dependencies of WidgetRedirectionDialog.
public interface WidgetRedirectionDialogInjector {
    /**
     * WidgetRedirectionBaseFragment casts the object from e() to this type.
     */
    void injectRedirectionDialog(WidgetRedirectionDialog fragment);
}
