package cz.garrimex.sazkabet.user.widget;

// Injects the dependencies of WidgetFragment.
public interface WidgetFragmentInjector {
    /**
     * WidgetBaseFragment casts the object from e() to this type for injection.
     */
    void injectWidgetFragment(WidgetFragment fragment);
}
