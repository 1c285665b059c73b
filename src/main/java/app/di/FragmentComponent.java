package app.di;

import components.FragmentEntryPoint;
import internal.ComponentMarker;
import lifecycle.ViewModelFactory;

/**
 * Only gathers interfaces; a concrete subclass supplies all their methods.
 */
public abstract class FragmentComponent implements FragmentEntryPoint,
        ViewModelFactory.FragmentViewModelEntryPoint,
        ComponentMarker {
}
