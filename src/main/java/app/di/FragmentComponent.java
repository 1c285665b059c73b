/*
 * Abstract type that joins fragment and fragment view-model entry points with GeneratedComponent;
 * it has no members.
 */
package app.di;

import components.FragmentEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import lifecycle.ViewModelFactory;

public abstract class FragmentComponent implements FragmentEntryPoint,
        ViewModelFactory.FragmentViewModelEntryPoint,
        GeneratedComponent {
}
