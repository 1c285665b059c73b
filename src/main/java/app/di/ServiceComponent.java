package app.di;

import components.ScreenEntryPoint;
import internal.ComponentMarker;
import pushes.PushesEntryPoint;

/**
 * Only gathers interfaces; a concrete subclass supplies all their methods.
 */
public abstract class ServiceComponent implements PushesEntryPoint, ScreenEntryPoint, ComponentMarker {
}
