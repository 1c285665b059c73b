/*
 * Two int resource ids kept as fixed literals in public static fields.
 */
package app.di;

public final class DimenIds {
    public static int id7f130003 = 2131951619;

    public static int id7f130004 = 2131951620;
}
