/*
 * Abstract type that joins Component, DataBindingMarker and GeneratedComponent under one name; it
 * declares nothing itself.
 */
package app.di;

import app.config2.Component;
import app.config2.DataBindingMarker;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ContentComponent implements
        Component,
        DataBindingMarker,
        GeneratedComponent {
}
