/*
 * Holds two literal int values in public, reassignable static fields.
 */
package app.resources3;

public final class DimenRes {
    public static int dimenPrimary = 2131165380;

    public static int dimenSecondary = 2131165381;
}
