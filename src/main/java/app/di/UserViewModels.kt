/*
 * Maps each ViewModel class of the user and settings screens to a lambda that builds a new
 * instance from the AppGraph and the screen's SavedStateHandle, naming a parameter _ where the
 * constructor does not need it. Building the map runs none of the lambdas, so graph objects are
 * read only when a ViewModel of that class is requested. Some dependencies are graph properties
 * and others come from graph calls such as otpEntryDelegate(). FormValidator,
 * PasswordValidatorImpl and CookiesDelegateImpl are constructed anew on every call. Under
 * Map.plus, a class key found in both maps keeps this map's lambda.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.util.FormValidator

/**
 * The ViewModels of the user part's screens, created with their real constructors from the main
 * graph's and the user graph's objects; ViewModels.creators takes them in with `+ userViewModels`.
 */
val userViewModels: Map<Class<*>, (AppGraph, SavedStateHandle) -> ViewModel> = mapOf(
    cz.garrimex.sazkabet.user.login.LoginViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.user.login.LoginViewModel(
            formValidator = FormValidator(),
            userRepository = graph.mainGraph.userRepository,
            priveVik = graph.mainGraph.priveVik,
            otpEntryDelegate = graph.userGraph.otpEntryDelegate(),
        )
    },
    cz.garrimex.sazkabet.user.passrecovery.PassRecoveryViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.user.passrecovery.PassRecoveryViewModel(FormValidator(), graph.mainGraph.userRepository)
    },
    cz.garrimex.sazkabet.user.redirection.login.LoginRedirectionViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.user.redirection.login.LoginRedirectionViewModel(graph.mainGraph.priveVik)
    },
    cz.garrimex.sazkabet.user.redirection.simplelogin.SimpleLoginRedirectionViewModel::class.java to { _, handle ->
        cz.garrimex.sazkabet.user.redirection.simplelogin.SimpleLoginRedirectionViewModel(handle)
    },
    cz.garrimex.sazkabet.user.simplelogin.SimpleLoginViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.user.simplelogin.SimpleLoginViewModel(graph.mainGraph.userRepository, graph.mainGraph.priveVik)
    },
    cz.garrimex.sazkabet.user.onboarding.OnboardingLoginViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.user.onboarding.OnboardingLoginViewModel(graph.mainGraph.priveVik, graph.mainGraph.userRepository)
    },
    cz.garrimex.sazkabet.user.checkpin.CheckPinViewModel::class.java to { graph, handle ->
        cz.garrimex.sazkabet.user.checkpin.CheckPinViewModel(handle, graph.mainGraph.priveVik, graph.mainGraph.userRepository)
    },
    cz.garrimex.sazkabet.user.choosepin.ChoosePinViewModel::class.java to { graph, handle ->
        cz.garrimex.sazkabet.user.choosepin.ChoosePinViewModel(handle, graph.mainGraph.priveVik)
    },
    cz.garrimex.sazkabet.user.biometry.BiometryViewModel::class.java to { _, handle ->
        cz.garrimex.sazkabet.user.biometry.BiometryViewModel(handle)
    },
    cz.garrimex.sazkabet.user.pindialog.PinDialogViewModel::class.java to { _, _ ->
        cz.garrimex.sazkabet.user.pindialog.PinDialogViewModel()
    },
    cz.garrimex.sazkabet.user.passreset.PasswordResetViewModel::class.java to { graph, handle ->
        cz.garrimex.sazkabet.user.passreset.PasswordResetViewModel(
            graph.mainGraph.userRepository, graph.mainGraph.priveVik, cz.garrimex.sazkabet.user.passreset.PasswordValidatorImpl(),
            graph.userGraph.otpEntryDelegate(), handle,
        )
    },
    cz.garrimex.sazkabet.user.registration.RegistrationViewModel::class.java to { graph, handle ->
        cz.garrimex.sazkabet.user.registration.RegistrationViewModel(graph.userGraph.zenveMexInteractor(), handle)
    },
    cz.garrimex.sazkabet.user.registration.RegistrationRedirectionViewModel::class.java to { graph, handle ->
        cz.garrimex.sazkabet.user.registration.RegistrationRedirectionViewModel(graph.userGraph.fetchRegistrationOpenInUseCase, handle)
    },
    cz.garrimex.sazkabet.user.myaccount.MyAccountViewModel::class.java to { graph, _ ->
        val user = graph.userGraph
        // The local user is graph.userGraph, read once for the four use-case properties below. The
        // termination use case, by contrast, is constructed on each call around the same
        // userRepository the ViewModel also receives, so every MyAccountViewModel gets its own
        // instance.
        cz.garrimex.sazkabet.user.myaccount.MyAccountViewModel(
            userRepository = graph.mainGraph.userRepository,
            favouritesEmptyUseCase = user.favouritesEmptyUseCase,
            fetchTwoFactorDisplayedUseCase = user.fetchTwoFactorDisplayedUseCase,
            fetchNetLossDisplayedUseCase = user.fetchNetLossDisplayedUseCase,
            fetchRgLimitsNavigationUseCase = user.fetchRgLimitsNavigationUseCase,
            isAccountTerminationRequestedUseCase = termination.IsAccountTerminationRequestedUseCase(graph.mainGraph.userRepository),
            panicButton = graph.mainGraph.panicButton,
        )
    },
    cz.garrimex.sazkabet.user.widget.WidgetViewModel::class.java to { graph, handle ->
        cz.garrimex.sazkabet.user.widget.WidgetViewModel(graph.mainGraph.userRepository, handle)
    },
    cz.garrimex.sazkabet.user.widget.WidgetRedirectionViewModel::class.java to { graph, handle ->
        cz.garrimex.sazkabet.user.widget.WidgetRedirectionViewModel(graph.mainGraph.userRepository, graph.userGraph.fetchRgLimitsNavigationUseCase, handle)
    },
    cz.garrimex.sazkabet.user.widget.DepositRedirectionViewModel::class.java to { graph, handle ->
        cz.garrimex.sazkabet.user.widget.DepositRedirectionViewModel(graph.mainGraph.userRepository, handle)
    },
    cz.garrimex.sazkabet.user.gamelimits.GameLimitsViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.user.gamelimits.GameLimitsViewModel(graph.userGraph.gameLimitsLinkBuilder, graph.mainGraph.userRepository, graph.userGraph.zenveMexInteractor())
    },
    cz.garrimex.sazkabet.user.restrictions.RestrictionsViewModel::class.java to { _, _ ->
        cz.garrimex.sazkabet.user.restrictions.RestrictionsViewModel()
    },
    user.duediligence.DueDiligenceViewModel::class.java to { _, _ ->
        user.duediligence.DueDiligenceViewModel()
    },
    cz.garrimex.sazkabet.support.ContactSupportViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.support.ContactSupportViewModel(graph.mainGraph.userRepository)
    },
    cz.garrimex.sazkabet.user.panicbutton.redirection.PanicButtonRedirectionViewModel::class.java to { graph, handle ->
        cz.garrimex.sazkabet.user.panicbutton.redirection.PanicButtonRedirectionViewModel(graph.mainGraph.panicButton, graph.mainGraph.userRepository, handle)
    },
    cz.garrimex.sazkabet.user.panicbutton.intro.ExclusionIntroViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.user.panicbutton.intro.ExclusionIntroViewModel(
            graph.mainGraph.panicButton, graph.mainGraph.screenTracker, graph.userGraph.popAfterLogoutDelegate(), graph.userGraph.requestOtpDelegate(),
        )
    },
    cz.garrimex.sazkabet.user.panicbutton.countdown.CountdownViewModel::class.java to { graph, handle ->
        cz.garrimex.sazkabet.user.panicbutton.countdown.CountdownViewModel(
            graph.mainGraph.userRepository, graph.mainGraph.panicButton, graph.mainGraph.screenTracker, handle, graph.userGraph.popAfterLogoutDelegate(),
        )
    },
    cz.garrimex.sazkabet.user.panicbutton.longexclusion.LongExclusionViewModel::class.java to { graph, handle ->
        cz.garrimex.sazkabet.user.panicbutton.longexclusion.LongExclusionViewModel(
            graph.mainGraph.panicButton, graph.mainGraph.screenTracker, graph.userGraph.popAfterLogoutDelegate(), graph.userGraph.requestOtpDelegate(), handle,
        )
    },
    cz.garrimex.sazkabet.user.panicbutton.otp.ExclusionOtpViewModel::class.java to { graph, handle ->
        cz.garrimex.sazkabet.user.panicbutton.otp.ExclusionOtpViewModel(
            graph.mainGraph.panicButton, graph.mainGraph.userRepository, graph.userGraph.popAfterLogoutDelegate(), graph.userGraph.tracker2Factory, handle,
        )
    },
    cz.garrimex.sazkabet.user.panicbutton.permanentexclusion.PermanentExclusionViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.user.panicbutton.permanentexclusion.PermanentExclusionViewModel(
            graph.mainGraph.panicButton, graph.userGraph.popAfterLogoutDelegate(), graph.userGraph.requestOtpDelegate(), graph.mainGraph.screenTracker,
        )
    },
    cz.garrimex.sazkabet.user.panicbutton.permanentlyexcluded.PermanentlyExcludedViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.user.panicbutton.permanentlyexcluded.PermanentlyExcludedViewModel(graph.mainGraph.panicButton, graph.mainGraph.screenTracker)
    },
    cz.garrimex.sazkabet.user.panicbutton.logincountdown.LoginCountdownViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.user.panicbutton.logincountdown.LoginCountdownViewModel(graph.mainGraph.userRepository, graph.mainGraph.panicButton)
    },
    cz.garrimex.sazkabet.settings.settings.SettingsViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.settings.settings.SettingsViewModel(graph.mainGraph.userRepository, graph.userGraph.buildConfigWrapper)
    },
    cz.garrimex.sazkabet.settings.theme.ThemeSettingsViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.settings.theme.ThemeSettingsViewModel(graph.themeDataSource)
    },
    cz.garrimex.sazkabet.settings.privevik.PriveVikSettingsViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.settings.privevik.PriveVikSettingsViewModel(graph.mainGraph.priveVik, graph.mainGraph.userRepository, graph.mainGraph.userPreferencesDataStore)
    },
    cz.garrimex.sazkabet.settings.moreinfo.MoreInfoViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.settings.moreinfo.MoreInfoViewModel(graph.userGraph.moreInfoLinkBuilder)
    },
    cz.garrimex.sazkabet.settings.notifications.NotificationsSettingsViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.settings.notifications.NotificationsSettingsViewModel(graph.bravoVel, graph.mainGraph.userRepository, graph.userGraph.consentUrlResolver, graph.mainGraph.consentTracker)
    },
    cz.garrimex.sazkabet.settings.consents.ConsentsSettingsViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.settings.consents.ConsentsSettingsViewModel(
            graph.bravoVel, graph.mainGraph.userRepository, graph.userGraph.consentUrlResolver,
            consent.CookiesDelegateImpl(bravoVel = graph.bravoVel, userRepository = graph.mainGraph.userRepository),
            graph.mainGraph.cookieBarVisibilityHelper, graph.mainGraph.consentTracker,
        )
    },
    cz.garrimex.sazkabet.settings.notifications.ticket.TicketNotificationsViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.settings.notifications.ticket.TicketNotificationsViewModel(graph.userGraph.changeConsentUseCase, graph.mainGraph.ticketNotificationsDataStore, graph.mainGraph.consentTracker)
    },
)
