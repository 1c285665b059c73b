package app.jalvedor.settings;

import cz.garrimex.sazkabet.betting.jalvedor.ui.betslipsettings.JalveDorSettingsFragment;

// Injects the dependencies of the bet slip settings fragment.
public interface JalveDorSettingsEntryPoint {
    /**
     * inject() in the base fragment casts its component to this interface.
     */
    void injectSettings(JalveDorSettingsFragment settings);
}
