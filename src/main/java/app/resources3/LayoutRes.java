/*
 * Holds a single literal int value in a reassignable static field.
 */
package app.resources3;

public final class LayoutRes {
    public static int layoutMain = 2131558616;
}
