/*
 * Abstract type that merges a service entry point, activity and builder entry points and
 * GeneratedComponent into one type; it adds no members.
 */
package app.di;

import components.ServiceEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import managers.ActivityComponentManager;
import managers.ComponentBuilder;

public abstract class ComponentBase implements
        ServiceEntryPoint,
        ActivityComponentManager.ActivityComponentEntryPoint,
        ComponentBuilder.BuilderEntryPoint,
        GeneratedComponent {
}
