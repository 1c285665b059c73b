package components;

/**
 * An entry point that the retained component (app.di.ComponentBase) gathers; no code reads a member of it.
 */
public interface ServiceEntryPoint {
}
