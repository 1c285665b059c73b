package search;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class SearchViewIds {
    public static int nav_search = R.id.nav_search;

    private SearchViewIds() {
    }
}
