package cz.garrimex.sazkabet;

/**
 * The data-binding variable ids of this package's layouts, as the data-binding build step would
 * generate them. All BR classes of the app share one numbering, so a variable set through one
 * package's BR reaches a binding that reads it through another's.
 */
public class BR {
    public static final int _all = 0;

    public static final int item = 16;
}
