package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.util.FormValidator
import otp.OtpEntryDelegateImpl

/**
 * The ViewModels of the login screens, created with their real constructors from the main graph's
 * objects; ViewModels.creators takes them in with `+ userViewModels`.
 */
val userViewModels: Map<Class<*>, (AppGraph, SavedStateHandle) -> ViewModel> = mapOf(
    cz.garrimex.sazkabet.user.login.LoginViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.user.login.LoginViewModel(
            formValidator = FormValidator(),
            userRepository = graph.mainGraph.userRepository2,
            priveVik = graph.mainGraph.priveVik,
            otpEntryDelegate = OtpEntryDelegateImpl(graph.mainGraph.userRepository2),
        )
    },
    cz.garrimex.sazkabet.user.redirection.login.LoginRedirectionViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.user.redirection.login.LoginRedirectionViewModel(graph.mainGraph.priveVik)
    },
    cz.garrimex.sazkabet.user.redirection.simplelogin.SimpleLoginRedirectionViewModel::class.java to { _, handle ->
        cz.garrimex.sazkabet.user.redirection.simplelogin.SimpleLoginRedirectionViewModel(handle)
    },
)
