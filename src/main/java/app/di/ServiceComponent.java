/*
 * Abstract type that joins pushes and screen entry points with GeneratedComponent; it has no
 * members.
 */
package app.di;

import components.ScreenEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import pushes.PushesEntryPoint;

public abstract class ServiceComponent implements PushesEntryPoint, ScreenEntryPoint, GeneratedComponent {
}
