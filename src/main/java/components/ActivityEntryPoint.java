package components;

/**
 * An entry point that the activity component (app.di.MainScreenComponent) gathers; no code reads a member of it.
 */
public interface ActivityEntryPoint {
}
