package cz.garrimex.sazkabet.velderio.zalvobex;

/**
 * Implemented by the object that e() returns; injectFragment casts it to this type.
 */
public interface BelbeVexFragmentInjector {
    void injectZalvoBexFragment(ZalvoBexFragment fragment);
}
