/*
 * Builds the user part's shared objects and hands them to its screens. UserGraph holds lazy fields
 * over an AppGraph: a remote app configuration source feeding five fetch use cases, and link
 * builders that share one authority step and one tracking strategy, with several also sharing one
 * DisableAadStep. It also holds consent and tracking helpers, while its functions return a new
 * delegate on every call. The userGraph extension keeps a single UserGraph in the graphs map.
 * UserInjection reads that graph and the main graph anew in each method and passes values to the
 * screens' static field injectors.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cz.garrimex.sazkabet.settings.consents.ConsentsSettingsFragment
import cz.garrimex.sazkabet.settings.consents.ConsentsSettingsInjector
import cz.garrimex.sazkabet.settings.moreinfo.MoreInfoFragment
import cz.garrimex.sazkabet.settings.moreinfo.MoreInfoInjection
import cz.garrimex.sazkabet.settings.moreinfo.MoreInfoInjector
import cz.garrimex.sazkabet.settings.notifications.NotificationsSettingsFragment
import cz.garrimex.sazkabet.settings.notifications.NotificationsSettingsInjector
import cz.garrimex.sazkabet.settings.notifications.ticket.TicketNotificationsDialog
import cz.garrimex.sazkabet.settings.notifications.ticket.TicketNotificationsInjector
import cz.garrimex.sazkabet.settings.privevik.PriveVikSettingsFragment
import cz.garrimex.sazkabet.settings.privevik.PriveVikSettingsInjector
import cz.garrimex.sazkabet.settings.settings.SettingsFragment
import cz.garrimex.sazkabet.settings.settings.SettingsInjector
import cz.garrimex.sazkabet.settings.theme.ThemeSettingsFragment
import cz.garrimex.sazkabet.settings.theme.ThemeSettingsInjector
import cz.garrimex.sazkabet.support.ContactSupportEntryPoint
import cz.garrimex.sazkabet.support.ContactSupportFieldSetter
import cz.garrimex.sazkabet.support.ContactSupportFragment
import cz.garrimex.sazkabet.user.biometry.BiometryFragment
import cz.garrimex.sazkabet.user.biometry.BiometryFragmentFieldSetter
import cz.garrimex.sazkabet.user.biometry.BiometryFragmentInjector
import cz.garrimex.sazkabet.user.checkpin.CheckPinFragment
import cz.garrimex.sazkabet.user.checkpin.CheckPinFragmentInjector
import cz.garrimex.sazkabet.user.choosepin.ChoosePinFragment
import cz.garrimex.sazkabet.user.choosepin.ChoosePinFragmentInjector
import cz.garrimex.sazkabet.user.gamelimits.GameLimitsFragment
import cz.garrimex.sazkabet.user.gamelimits.GameLimitsFragmentInjector
import cz.garrimex.sazkabet.user.login.LoginFragment
import cz.garrimex.sazkabet.user.login.LoginFragmentFieldInjector
import cz.garrimex.sazkabet.user.login.LoginFragmentInjector
import cz.garrimex.sazkabet.user.myaccount.MyAccountFragment
import cz.garrimex.sazkabet.user.myaccount.MyAccountFragmentFieldInjector
import cz.garrimex.sazkabet.user.myaccount.MyAccountFragmentInjector
import cz.garrimex.sazkabet.user.onboarding.OnboardingLoginFragment
import cz.garrimex.sazkabet.user.onboarding.OnboardingLoginFragmentFieldInjector
import cz.garrimex.sazkabet.user.onboarding.OnboardingLoginFragmentInjector
import cz.garrimex.sazkabet.user.panicbutton.countdown.CountdownFragment
import cz.garrimex.sazkabet.user.panicbutton.countdown.CountdownFragmentInjector
import cz.garrimex.sazkabet.user.panicbutton.intro.ExclusionIntroFragment
import cz.garrimex.sazkabet.user.panicbutton.intro.ExclusionIntroFragmentInjector
import cz.garrimex.sazkabet.user.panicbutton.logincountdown.LoginCountdownDialog
import cz.garrimex.sazkabet.user.panicbutton.logincountdown.LoginCountdownDialogInjector
import cz.garrimex.sazkabet.user.panicbutton.longexclusion.LongExclusionFragment
import cz.garrimex.sazkabet.user.panicbutton.longexclusion.LongExclusionFragmentInjector
import cz.garrimex.sazkabet.user.panicbutton.permanentexclusion.PermanentExclusionFragment
import cz.garrimex.sazkabet.user.panicbutton.permanentexclusion.PermanentExclusionFragmentInjector
import cz.garrimex.sazkabet.user.panicbutton.permanentlyexcluded.PermanentlyExcludedDialog
import cz.garrimex.sazkabet.user.panicbutton.permanentlyexcluded.PermanentlyExcludedDialogInjector
import cz.garrimex.sazkabet.user.panicbutton.redirection.PanicButtonRedirectionDialog
import cz.garrimex.sazkabet.user.panicbutton.redirection.PanicButtonRedirectionInjector
import cz.garrimex.sazkabet.user.passreset.PasswordResetFragment
import cz.garrimex.sazkabet.user.passreset.PasswordResetFragmentBinder
import cz.garrimex.sazkabet.user.passreset.PasswordResetInjector
import cz.garrimex.sazkabet.user.pindialog.WeakPinDialogFragment
import cz.garrimex.sazkabet.user.pindialog.WeakPinDialogInjector
import cz.garrimex.sazkabet.user.redirection.login.LoginRedirectionFragment
import cz.garrimex.sazkabet.user.redirection.login.LoginRedirectionInjector
import cz.garrimex.sazkabet.user.redirection.simplelogin.SimpleLoginRedirectionFragment
import cz.garrimex.sazkabet.user.redirection.simplelogin.SimpleLoginRedirectionInjector
import cz.garrimex.sazkabet.user.registration.RegistrationDialogBinder
import cz.garrimex.sazkabet.user.registration.RegistrationDialogInjector
import cz.garrimex.sazkabet.user.registration.RegistrationFragment
import cz.garrimex.sazkabet.user.registration.RegistrationFragmentBinder
import cz.garrimex.sazkabet.user.registration.RegistrationFragmentInjector
import cz.garrimex.sazkabet.user.registration.RegistrationRedirectionDialog
import cz.garrimex.sazkabet.user.restrictions.RestrictionsDialogFieldInjector
import cz.garrimex.sazkabet.user.restrictions.RestrictionsDialogFragment
import cz.garrimex.sazkabet.user.restrictions.RestrictionsDialogInjector
import cz.garrimex.sazkabet.user.simplelogin.SimpleLoginFieldInjector
import cz.garrimex.sazkabet.user.simplelogin.SimpleLoginFragment
import cz.garrimex.sazkabet.user.simplelogin.SimpleLoginFragmentInjector
import cz.garrimex.sazkabet.user.widget.DepositRedirectionDialog
import cz.garrimex.sazkabet.user.widget.DepositRedirectionDialogInjector
import cz.garrimex.sazkabet.user.widget.DepositRedirectionFieldInjector
import cz.garrimex.sazkabet.user.widget.WidgetFieldInjector
import cz.garrimex.sazkabet.user.widget.WidgetFragment
import cz.garrimex.sazkabet.user.widget.WidgetFragmentInjector
import cz.garrimex.sazkabet.user.widget.WidgetRedirectionDialog
import cz.garrimex.sazkabet.user.widget.WidgetRedirectionDialogInjector

/**
 * The objects of the user part's screens (login, PIN and biometry, registration, account, widgets,
 * limits, panic button and settings), created once for the app from the plain `object` modules
 * and the constructors, over the main graph's user repository, PIN SDK and panic button.
 */
internal class UserGraph(private val appGraph: AppGraph) {
    /**
     * context and dispatchers are read from appGraph at each access rather than stored, so
     * UserGraph holds only the AppGraph reference.
     */
    private val context get() = appGraph.context
    private val dispatchers get() = appGraph.dispatcherSet
    /**
     * main goes through appGraph.mainGraph each time and is never captured at construction.
     * Building UserGraph therefore does not read the main graph.
     */
    internal val main get() = appGraph.mainGraph

    // The app configuration's switches (2FA, net loss, limits' solution, where registration opens)
    internal val appConfigRemoteDataSource: appconfig.AppConfigRemoteDataSource by lazy { appconfig.AppConfigModule.provideRemoteDataSource(services = appconfig.AppConfigModule.provideAppConfigServices(retrofit = appconfig.AppConfigModule.withMoshiConverter(retrofit = appGraph.retrofit, moshi = appconfig.AppConfigModule.provideMoshi()))) }
    /**
     * All five fetch use cases share appConfigRemoteDataSource. Whichever is read first builds
     * that source, which wraps appGraph.retrofit with a Moshi converter, and the others reuse it.
     */
    internal val fetchRgLimitsNavigationUseCase: appconfig.FetchRgLimitsNavigationUseCase by lazy { appconfig.AppConfigModule.provideRgLimitsNavigationUseCase(remote = appConfigRemoteDataSource) }
    internal val fetchTwoFactorDisplayedUseCase: appconfig.FetchTwoFactorDisplayedUseCase by lazy { appconfig.AppConfigModule.provideTwoFactorDisplayedUseCase(remote = appConfigRemoteDataSource) }
    internal val fetchNetLossDisplayedUseCase: appconfig.FetchNetLossDisplayedUseCase by lazy { appconfig.AppConfigModule.provideNetLossDisplayedUseCase(remote = appConfigRemoteDataSource) }
    internal val fetchRegistrationOpenInUseCase: appconfig.FetchRegistrationOpenInUseCase by lazy { appconfig.AppConfigModule.provideRegistrationOpenInUseCase(remote = appConfigRemoteDataSource) }
    internal val fetchIdentityVerificationOpenInUseCase: appconfig.FetchIdentityVerificationOpenInUseCase by lazy { appconfig.AppConfigModule.provideIdentityVerificationOpenInUseCase(remote = appConfigRemoteDataSource) }

    // Links to the web pages of the account
    internal val trackingStrategy: app.tracking.TrackingStrategy by lazy { app.config2.ConfigModule.createUserDataSource(userDao = appGraph.userRepository) }
    /**
     * One authority step, made from the context, is passed as schemeAndHostStrategy to every
     * builder below that takes one and to the consent resolver, so they all share a single
     * instance.
     */
    internal val webAuthority: app.uri.AuthorityStep by lazy { app.config2.ConfigModule.createPrimaryLabel(context = context) }
    /**
     * The toggle is passed as skipAadStrategy to the registration, identity, game limits and
     * deposit builders and to the consent resolver. The restrictions, more info and page tracking
     * builders are built without it.
     */
    internal val skipAad: app.uri.DisableAadStep by lazy { app.config2.ConfigModule.createDisabledToggle() }
    /**
     * One instance serves both registration screens, the fragment and the redirection dialog, as
     * well as enrollmentLinkBuilder.
     */
    internal val registrationUrlBuilder: cz.garrimex.sazkabet.user.registration.RegistrationUrlBuilder by lazy { cz.garrimex.sazkabet.user.registration.RegistrationUrlBuilder(schemeAndHostStrategy = webAuthority, trackingStrategy = trackingStrategy, skipAadStrategy = skipAad) }
    /**
     * Takes the same three inputs as the registration builder; the different argument order does
     * not matter because the arguments are named.
     */
    internal val identityLinkBuilder: identity.IdentityLinkBuilder by lazy { identity.IdentityLinkBuilder(schemeAndHostStrategy = webAuthority, skipAadStrategy = skipAad, trackingStrategy = trackingStrategy) }
    /**
     * Reading this builds registrationUrlBuilder and identityLinkBuilder if they are not yet
     * built, and with them the shared authority, toggle and tracking strategy.
     */
    internal val enrollmentLinkBuilder: webview.EnrollmentLinkBuilder by lazy { webview.EnrollmentLinkBuilder(registrationUrlBuilder = registrationUrlBuilder, identityLinkBuilder = identityLinkBuilder) }
    internal val gameLimitsLinkBuilder: cz.garrimex.sazkabet.user.gamelimits.GameLimitsLinkBuilder by lazy { cz.garrimex.sazkabet.user.gamelimits.GameLimitsLinkBuilder(schemeAndHostStrategy = webAuthority, skipAadStrategy = skipAad, trackingStrategy = trackingStrategy) }
    /**
     * This builder, like the deposit, more info and my account builders, also takes the
     * dispatchers. The restrictions dialog receives it.
     */
    internal val userRestrictionsLinkBuilder: cz.garrimex.sazkabet.user.restrictions.UserRestrictionsLinkBuilder by lazy { cz.garrimex.sazkabet.user.restrictions.UserRestrictionsLinkBuilder(schemeAndHostStrategy = webAuthority, trackingStrategy = trackingStrategy, dispatchersProvider = dispatchers) }
    internal val depositMethodLinkBuilder: cz.garrimex.sazkabet.user.widget.DepositMethodLinkBuilder by lazy { cz.garrimex.sazkabet.user.widget.DepositMethodLinkBuilder(schemeAndHostStrategy = webAuthority, skipAadStrategy = skipAad, trackingStrategy = trackingStrategy, dispatchersProvider = dispatchers) }
    internal val moreInfoLinkBuilder: cz.garrimex.sazkabet.settings.moreinfo.MoreInfoLinkBuilder by lazy { cz.garrimex.sazkabet.settings.moreinfo.MoreInfoLinkBuilder(schemeAndHostStrategy = webAuthority, trackingStrategy = trackingStrategy, dispatchersProvider = dispatchers) }
    /**
     * Needs only the dispatchers, so MyAccountFragment's injection does not build the authority
     * step or tracking strategy through it.
     */
    internal val myAccountLinksBuilder: cz.garrimex.sazkabet.user.myaccount.MyAccountLinksBuilder by lazy { cz.garrimex.sazkabet.user.myaccount.MyAccountLinksBuilder(dispatchersProvider = dispatchers) }
    /**
     * WidgetFragment receives this builder. Its first read builds the authority step and tracking
     * strategy if nothing else has.
     */
    internal val openPageTrackingBuilder: cz.garrimex.sazkabet.user.widget.OpenPageTrackingBuilder by lazy { cz.garrimex.sazkabet.user.widget.OpenPageTrackingBuilder(schemeAndHostStrategy = webAuthority, trackingStrategy = trackingStrategy) }
    internal val userConfiguration: app.user3.UserConfiguration by lazy { app.config2.GarrimexModule.provideUserConfiguration(context = context) }
    /**
     * A single instance goes to both LoginFragment and PasswordResetFragment.
     */
    internal val defaultClientConfig: share.DefaultClientConfig by lazy { share.DefaultClientConfig() }
    /**
     * buildConfigWrapper is declared after this field, which works because a lazy initializer runs
     * only on first read, after UserGraph is constructed, and that read builds the wrapper if
     * needed. ContactSupportFragment gets this helper, while the system screens use SystemGraph's,
     * whose version name comes from a string resource.
     */
    internal val subjectShareHelper: share.SubjectShareHelper by lazy { share.SubjectShareHelper(versionName = buildConfigWrapper.versionName) }
    internal val buildConfigWrapper: app.settings.BuildConfigWrapper by lazy { app.config2.ConfigurationModule.createBuildConfigInfo2() }

    // Account, panic button and settings
    internal val favouritesEmptyUseCase: app.favourites.FavouritesEmptyUseCase by lazy { favourites.database.FavouritesModule.provideRepository(database = appGraph.eventDetailGraph.favouritesDatabase) }
    /**
     * Wraps the main graph's screen tracker, so the first read reaches the main graph.
     */
    internal val tracker2Factory: tracking.Tracker2Factory by lazy { tracking.Tracker2Factory(tracker = main.screenTracker) }
    /**
     * The consents label strategy and the ConsentQueries are created inside this initializer
     * rather than kept as fields. The queries combine bravoVel, its configuration and the main
     * graph's user repository.
     */
    internal val consentUrlResolver: cz.garrimex.sazkabet.settings.consents.ConsentUrlResolver by lazy { cz.garrimex.sazkabet.settings.consents.ConsentUrlResolver(trackingStrategy = trackingStrategy, consentsStrategy = app.config2.ConfigModule.createSecondaryLabel(context = context), schemeAndHostStrategy = webAuthority, skipAadStrategy = skipAad, consentQueries = cz.garrimex.sazkabet.settings.consents.ConsentQueries(bravoVel = appGraph.bravoVel, config = appGraph.bravoVelConfiguration, userRepository = main.userRepository)) }
    /**
     * Readers of UserGraph share this lazy instance. NotificationsOnboardingViewModel in
     * SystemShellInjection.kt constructs its own with the same inputs.
     */
    internal val changeConsentUseCase: cz.garrimex.sazkabet.settings.consents.ChangeConsentUseCase by lazy { cz.garrimex.sazkabet.settings.consents.ChangeConsentUseCase(userRepository = main.userRepository, bravoVel = appGraph.bravoVel, dispatchersProvider = dispatchers) }

    // Held by each ViewModel with its own scope
    internal fun popAfterLogoutDelegate() = app.panicbutton3.PopAfterLogoutDelegateImpl(userRepository = main.userRepository)
    /**
     * Like the function above, each call returns a new delegate rather than a cached one.
     * panicButton and userRepository are read from the main graph at call time.
     */
    internal fun requestOtpDelegate() = app.panicbutton2.RequestOtpDelegateImpl(panicButton = main.panicButton, userRepository = main.userRepository)
    /**
     * userRepository is passed by position here, unlike the named arguments of the other
     * delegates.
     */
    internal fun otpEntryDelegate() = otp.OtpEntryDelegateImpl(main.userRepository)
    /**
     * Takes nothing from the graph; each call goes to the factory.
     */
    internal fun zenveMexInteractor() = app.zenvemex.ZenveMexInteractorFactory.createInteractor()
}

/**
 * Uses the same locked getOrPut as systemGraph, on the same graphs map. The class key keeps
 * UserGraph and SystemGraph apart, and the lock lets concurrent first reads create only one
 * UserGraph.
 */
internal val AppGraph.userGraph: UserGraph
    get() = synchronized(graphs) { graphs.getOrPut(UserGraph::class.java) { UserGraph(this) } as UserGraph }

/** The injectors of the user part's screens, for the fragment component. */
interface UserInjectors :
    LoginRedirectionInjector, LoginFragmentInjector, SimpleLoginFragmentInjector, SimpleLoginRedirectionInjector,
    OnboardingLoginFragmentInjector, CheckPinFragmentInjector, ChoosePinFragmentInjector, BiometryFragmentInjector,
    WeakPinDialogInjector, PasswordResetInjector, RegistrationFragmentInjector, RegistrationDialogInjector,
    MyAccountFragmentInjector, WidgetFragmentInjector, WidgetRedirectionDialogInjector, DepositRedirectionDialogInjector,
    GameLimitsFragmentInjector, RestrictionsDialogInjector, ContactSupportEntryPoint, PanicButtonRedirectionInjector,
    ExclusionIntroFragmentInjector, CountdownFragmentInjector, LongExclusionFragmentInjector,
    PermanentExclusionFragmentInjector, PermanentlyExcludedDialogInjector, LoginCountdownDialogInjector,
    SettingsInjector, ThemeSettingsInjector, PriveVikSettingsInjector, MoreInfoInjector, TicketNotificationsInjector,
    NotificationsSettingsInjector, ConsentsSettingsInjector

/** The field injection of the user part's screens; screens with nothing to inject are no-ops. */
internal class UserInjection(private val app: AppGraph) : UserInjectors {
    /**
     * Both getters resolve on every use: graph goes through userGraph and takes the graphs lock
     * each time, so UserInjection itself caches nothing.
     */
    private val graph get() = app.userGraph
    private val main get() = app.mainGraph

    override fun injectLoginRedirectionFragment(loginRedirectionFragment: LoginRedirectionFragment) {}
    /**
     * Login reads defaultClientConfig from UserGraph and the screen tracker from the main graph,
     * so the first login screen injected creates UserGraph.
     */
    override fun inject(fragment: LoginFragment) {
        LoginFragmentFieldInjector.injectPresenter(fragment, graph.defaultClientConfig)
        LoginFragmentFieldInjector.injectHelper(fragment, main.screenTracker)
    }
    /**
     * Every value here comes from the main graph, so injecting this screen does not create
     * UserGraph.
     */
    override fun injectSimpleLoginFragment(fragment: SimpleLoginFragment) {
        SimpleLoginFieldInjector.injectLoginCallback(fragment, main.biometryDialogComposer)
        SimpleLoginFieldInjector.injectAnalyticsTracker(fragment, main.screenTracker)
        SimpleLoginFieldInjector.injectNavigator(fragment, main.priveVik)
    }
    override fun injectSimpleLoginRedirectionFragment(simpleLoginRedirectionFragment: SimpleLoginRedirectionFragment) {}
    override fun inject(fragment: OnboardingLoginFragment) {
        OnboardingLoginFragmentFieldInjector.injectPresenter(fragment, main.priveVik)
    }
    override fun injectCheckPinFragment(checkPinFragment: CheckPinFragment) {}
    override fun injectChoosePinFragment(choosePinFragment: ChoosePinFragment) {}
    /**
     * CheckPinFragment and ChoosePinFragment above receive nothing, but this screen gets both
     * priveVik and priveVikService from the main graph.
     */
    override fun injectBiometryFragment(biometryFragment: BiometryFragment) {
        BiometryFragmentFieldSetter.setFieldPriveVik(biometryFragment, main.priveVik)
        BiometryFragmentFieldSetter.setFieldPriveVikSDK(biometryFragment, main.priveVikService)
    }
    override fun injectDialog(fragment: WeakPinDialogFragment) {}
    override fun injectFragment(fragment: PasswordResetFragment) {
        PasswordResetFragmentBinder.setFactory(fragment, graph.defaultClientConfig)
    }
    override fun injectRegistrationFragment(registrationFragment: RegistrationFragment) {
        RegistrationFragmentBinder.setFragmentBinding(registrationFragment, graph.registrationUrlBuilder)
    }
    override fun injectRegistrationDialog(registrationFragment: RegistrationRedirectionDialog) {
        RegistrationDialogBinder.setDialogBinding(registrationFragment, graph.registrationUrlBuilder)
    }
    /**
     * autoTracker is read from AppGraph directly, not from the main graph. The links builder needs
     * only dispatchers, so this injection creates UserGraph but none of its web link inputs.
     */
    override fun inject(fragment: MyAccountFragment) {
        MyAccountFragmentFieldInjector.injectPresenter(fragment, app.autoTracker)
        MyAccountFragmentFieldInjector.injectFactory(fragment, graph.myAccountLinksBuilder)
    }
    /**
     * The ViewModel factory setter receives the dispatcher set itself. Reading
     * openPageTrackingBuilder and userConfiguration builds them on first use.
     */
    override fun injectWidgetFragment(fragment: WidgetFragment) {
        WidgetFieldInjector.injectViewModelFactory(fragment, app.dispatcherSet)
        WidgetFieldInjector.injectWidgetPresenter(fragment, graph.openPageTrackingBuilder)
        WidgetFieldInjector.injectWidgetNavigator(fragment, graph.userConfiguration)
    }
    override fun injectRedirectionDialog(fragment: WidgetRedirectionDialog) {}
    /**
     * Passes the deposit link builder, which carries the authority, toggle, tracking strategy and
     * dispatchers.
     */
    override fun injectDepositDialog(fragment: DepositRedirectionDialog) {
        DepositRedirectionFieldInjector.injectDepositDelegate(fragment, graph.depositMethodLinkBuilder)
    }
    override fun injectGameLimitsFragment(gameLimitsFragment: GameLimitsFragment) {}
    /**
     * Besides the dispatcher set, the dialog receives the restrictions link builder, which is
     * built without the toggle.
     */
    override fun injectRestrictionsDialog(fragment: RestrictionsDialogFragment) {
        RestrictionsDialogFieldInjector.injectViewModelFactory(fragment, app.dispatcherSet)
        RestrictionsDialogFieldInjector.injectRestrictionsHelper(fragment, graph.userRestrictionsLinkBuilder)
    }
    override fun injectContactSupportFragment(contactSupportFragment: ContactSupportFragment) {
        ContactSupportFieldSetter.setFragmentFactory(contactSupportFragment, graph.subjectShareHelper)
    }
    override fun injectDialog(dialog: PanicButtonRedirectionDialog) {}
    override fun injectExclusionIntroFragment(fragment: ExclusionIntroFragment) {}
    override fun inject(fragment: CountdownFragment) {}
    override fun injectLongExclusionFragment(fragment: LongExclusionFragment) {}
    override fun injectPermanentExclusionFragment(fragment: PermanentExclusionFragment) {}
    override fun injectDialog(dialog: PermanentlyExcludedDialog) {}
    override fun injectLoginCountdownDialog(fragment: LoginCountdownDialog) {}
    override fun injectFragment(fragment: SettingsFragment) {}
    override fun injectFragment(fragment: ThemeSettingsFragment) {}
    override fun injectFragment(fragment: PriveVikSettingsFragment) {}
    /**
     * MoreInfoFragment is the one settings screen here that receives a graph value. Reading it
     * builds the more info builder and, on first use, the shared authority and tracking strategy.
     */
    override fun injectMoreInfoFragment(moreInfoFragment: MoreInfoFragment) {
        MoreInfoInjection.injectListener(moreInfoFragment, graph.moreInfoLinkBuilder)
    }
    override fun injectDialog(dialog: TicketNotificationsDialog) {}
    override fun injectFragment(fragment: NotificationsSettingsFragment) {}
    override fun injectConsentsSettingsFragment(consentsSettingsFragment: ConsentsSettingsFragment) {}
}
