/*
 * Keeps a single fully qualified class name in a public, non-final static field.
 */
package cz.garrimex.sazkabet.user.widget;

public final class DepositRedirectionClassNames {
    public static String depositDialogClassName = "cz.garrimex.sazkabet.user.widget.X";
}
