package components;

/**
 * An entry point that the fragment component (app.di.VelderioComponent) gathers; no code reads a member of it.
 */
public interface ContentEntryPoint {
}
