/*
 * Stores one class name string in a mutable public static field.
 */
package cz.garrimex.sazkabet.user.widget;

public final class WidgetRedirectionFragmentClassNames {
    public static String redirectionDialogClassName = "cz.garrimex.sazkabet.user.widget.h";
}
