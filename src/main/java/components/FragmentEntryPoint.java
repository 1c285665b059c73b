package components;

/**
 * An entry point that the ViewModel component (app.di.FragmentComponent) gathers; no code reads a member of it.
 */
public interface FragmentEntryPoint {
}
