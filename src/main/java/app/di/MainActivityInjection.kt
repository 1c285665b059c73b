package app.di

import cz.garrimex.sazkabet.main.MainActivity

/**
 * The main activity's field injection, for ActivityComponentImpl.injectActivity once the activity
 * component gathers MainScreenComponent.
 */
fun ActivityComponentImpl.injectMainActivity(mainActivity: MainActivity) {
    MainActivityFieldInjector.injectSelteMexBinding(mainActivity, app.selteMexBinding)
    MainActivityFieldInjector.injectMainActivityTracking(mainActivity, app.mainActivityTracking)
    MainActivityFieldInjector.injectCookiesObserver(mainActivity, app.cookiesObserver)
    MainActivityFieldInjector.injectCompositeResetable(mainActivity, app.compositeResetable)
    MainActivityFieldInjector.injectBiometryDialogComposer(mainActivity, dagger.Lazy { app.biometryDialogComposer })
    MainActivityFieldInjector.injectAuthPrompt(mainActivity, app.authPrompt)
    MainActivityFieldInjector.injectGarriRioLinkBuilder(mainActivity, app.garriRioLinkBuilder)
}
