/*
 * Keeps a fully qualified class name in a public static, non-final field.
 */
package cz.garrimex.sazkabet.user.widget;

public final class WidgetRedirectionClassNames {
    public static String redirectionDialogClassName = "cz.garrimex.sazkabet.user.widget.h";
}
