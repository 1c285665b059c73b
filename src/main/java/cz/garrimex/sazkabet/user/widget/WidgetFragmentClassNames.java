/*
 * Holds a single class name string in a public, non-final static field.
 */
package cz.garrimex.sazkabet.user.widget;

public final class WidgetFragmentClassNames {
    public static String widgetFragmentClassName = "cz.garrimex.sazkabet.user.widget.Q";
}
