package events;

/**
 * The data-binding variable ids of this package's layouts, as the data-binding build step would
 * generate them. All BR classes of the app share one numbering, so a variable set through one
 * package's BR reaches a binding that reads it through another's.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;

    /**
     * The field id a LiveData change is reported under (BR._all).
     */
    public static final int all = 0;

    public static final int contentDescriptionSource = 7;

    public static final int event = 10;

    public static final int item = 16;

    public static final int listener = 18;
}
