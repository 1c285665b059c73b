/*
 * Publishes one class name string through a public, non-final static field.
 */
package cz.garrimex.sazkabet.user.widget;

public final class DepositClassNames {
    public static String depositDialogClassName = "cz.garrimex.sazkabet.user.widget.X";
}
