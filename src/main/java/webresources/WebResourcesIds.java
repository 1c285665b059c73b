package webresources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class WebResourcesIds {
    public static int webResourceDestination = R.id.web_resource_destination;

    private WebResourcesIds() {
    }
}
