/*
 * The generated component is cast to this in SearchFragmentBase.inject.
 */
package cz.garrimex.sazkabet.velderio.search.ui;

public interface SearchFragmentInjector {
    void inject(SearchFragment fragment);
}
