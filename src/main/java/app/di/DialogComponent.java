/*
 * Abstract type that lets one object act as AppInjector and as the update, context-check,
 * builder-callback and factory entry points; it declares no members.
 */
package app.di;

import contextcheck.ContextChecks;
import dagger.hilt.internal.GeneratedComponent;
import managers.ComponentBuilder;
import managers.FactoryManager;
import update.UpdateEntryPoint;

public abstract class DialogComponent implements AppInjector,
        UpdateEntryPoint,
        ContextChecks.ContextCheckEntryPoint,
        ComponentBuilder.BuilderCallback,
        FactoryManager.FactoryEntryPoint,
        GeneratedComponent {
}
