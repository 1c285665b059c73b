/*
 * Static setters, each assigning one injected dependency to a MainActivity field exactly as
 * passed, with no null check. The target fields must be reachable from this package and typed to
 * match, and the stored references are the arguments themselves.
 */
package cz.garrimex.sazkabet.main;

import app.main.MainActivityTracking;

import app.reset.CompositeResetable;

import app.garririo.GarriRioLinkBuilder;

import app.seltemex.lifecycle.SelteMexBinding;

import app.auth.util.BiometryDialogComposer;

import consent.CookiesObserver;

import mivorio.auth.prompt.AuthPrompt;

import dagger.Lazy;

public final class MainActivityFieldInjector {
    /**
     * Stores the Lazy wrapper itself, not a composer, so the field must keep the Lazy type.
     */
    public static void injectBiometryDialogComposer(MainActivity instance, Lazy<BiometryDialogComposer> biometryDialogComposer) {
        instance.biometryDialogComposer = biometryDialogComposer;
    }

    public static void injectCompositeResetable(MainActivity instance, CompositeResetable compositeResetable) {
        instance.compositeResetable = compositeResetable;
    }

    public static void injectCookiesObserver(MainActivity instance, CookiesObserver cookiesObserver) {
        instance.cookiesObserver = cookiesObserver;
    }

    public static void injectMainActivityTracking(MainActivity instance, MainActivityTracking mainActivityTracking) {
        instance.mainActivityTracking = mainActivityTracking;
    }

    public static void injectGarriRioLinkBuilder(MainActivity instance, GarriRioLinkBuilder garriRioLinkBuilder) {
        instance.garriRioLinkBuilder = garriRioLinkBuilder;
    }

    public static void injectAuthPrompt(MainActivity instance, AuthPrompt biometricAuthPrompt) {
        // The AuthPrompt is stored in the field named reviewProcess, so that field's type must
        // accept an AuthPrompt.
        instance.reviewProcess = biometricAuthPrompt;
    }

    public static void injectSelteMexBinding(MainActivity instance, SelteMexBinding selteMexShakeDetector) {
        // The SelteMexBinding is stored in shakeDetector, so code reading shakeDetector receives
        // this binding.
        instance.shakeDetector = selteMexShakeDetector;
    }
}
