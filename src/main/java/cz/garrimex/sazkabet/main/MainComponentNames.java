/*
 * Holds the same component-name string as MainComponentNameHolder, in a mutable field.
 */
package cz.garrimex.sazkabet.main;

public final class MainComponentNames {
    public static String componentName = "cz.garrimex.sazkabet.main.f";
}
