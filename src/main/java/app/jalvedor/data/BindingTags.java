package app.jalvedor.data;

/**
 * The data-binding variable ids that the bet slip's binding classes read, numbered like the app's
 * BR classes.
 */
public class BindingTags {
    public static final int _all = 0;

    public static final int viewModel = 1;

    /**
     * The field id a LiveData change is reported under (BR._all).
     */
    public static final int all = 0;

    public static final int errorPresentation = 9;

    public static final int eventState = 12;

    public static final int item = 16;

    public static final int model = 19;

    public static final int state = 22;
}
