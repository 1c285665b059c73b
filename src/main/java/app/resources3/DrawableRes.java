/*
 * Holds a single literal int value in a reassignable static field.
 */
package app.resources3;

public final class DrawableRes {
    public static int drawableIcon = 2131230864;
}
