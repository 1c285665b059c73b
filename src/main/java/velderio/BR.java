package velderio;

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

    public static final int awayTeam = 3;

    public static final int event = 10;

    public static final int eventState = 12;

    public static final int featureViewModel = 13;

    public static final int homeTeam = 15;

    public static final int item = 16;

    public static final int odds = 20;

    public static final int score = 21;

    public static final int team = 23;

    public static final int title = 24;

    public static final int tournament = 25;

    public static final int viewState = 26;
}
