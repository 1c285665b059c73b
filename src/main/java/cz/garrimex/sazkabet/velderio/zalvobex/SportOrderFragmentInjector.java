/*
 * Declares the method that BaseZalvoBexFragment.injectFragment calls on the generated component.
 */
package cz.garrimex.sazkabet.velderio.zalvobex;

public interface SportOrderFragmentInjector {
    void injectZalvoBexFragment(ZalvoBexFragment fragment);
}
