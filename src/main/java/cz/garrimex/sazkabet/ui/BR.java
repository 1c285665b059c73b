package cz.garrimex.sazkabet.ui;

/**
 * The data-binding variable ids of the activities' layouts, as the data-binding build step would
 * generate them.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
