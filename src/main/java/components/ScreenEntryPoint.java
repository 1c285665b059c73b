package components;

/**
 * An entry point that the service component (app.di.ServiceComponent) gathers; no code reads a member of it.
 */
public interface ScreenEntryPoint {
}
