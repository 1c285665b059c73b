/*
 * Exposes one fully qualified class name as a mutable public static string.
 */
package cz.garrimex.sazkabet.user.widget;

public final class WidgetClassNames {
    public static String widgetFragmentClassName = "cz.garrimex.sazkabet.user.widget.Q";
}
