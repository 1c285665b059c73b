/*
 * Holds the same component-name string as MainComponentNames, in a mutable field.
 */
package cz.garrimex.sazkabet.main;

public final class MainComponentNameHolder {
    public static String componentName = "cz.garrimex.sazkabet.main.f";
}
