package user

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.notifications.NotificationsOnboardingFragment
import cz.garrimex.sazkabet.user.login.LoginFragment
import notifications.NotificationsOnboardingViewModel
import start.AppRun
import stubs.server.StubServer

/** The user part's screens as the player sees them: views, Compose and dialogs alike; the login. */
object UserRun {

    /** The app started and on the login screen, opened by its deep link. */
    fun loginScreen(): Activity {
        val main = AppRun.main()
        AppRun.openDeepLink(main, "exampleapp://home/login")
        AppRun.pumpUntil { AppRun.shownFragment(main.get()) is LoginFragment }
        return main.get()
    }

    /**
     * Types the name and password into the login screen and presses its button once it is on. The
     * screen's model takes the last e-mail when its read of the preferences ends, which on a busy
     * machine may come after the typing and leave the button off: then the name is typed again.
     */
    fun logIn(activity: Activity, name: String, password: String) {
        val root = AppRun.shownFragment(activity)!!.requireView()
        val email = root.findViewById<EditText>(R.id.login_email)
        email.setText(name)
        root.findViewById<EditText>(R.id.login_password).setText(password)
        AppRun.pumpUntil(2) { false }
        val button = root.findViewById<View>(R.id.login_button)
        AppRun.pumpUntil { button.isEnabled.also { if (!it) email.setText(name) } }
        button.performClick()
    }

    /** The app started with the stand-in player logged in (stubs/data/player.json), notifications answered unless told not to. */
    fun loggedIn(answerNotifications: Boolean = true): Activity {
        val activity = loginScreen()
        val before = StubServer.state.sessions.size
        logIn(activity, "tester", "Heslo123")
        check(AppRun.pumpUntil { StubServer.state.sessions.size > before && AppRun.shownFragment(activity) !is LoginFragment }) { "the login did not finish" }
        if (answerNotifications) notificationsLater(activity)
        return activity
    }

    /** After a login the app asks once about notifications (its onboarding): the player answers "maybe later". */
    fun notificationsLater(activity: Activity) {
        if (!AppRun.pumpUntil(5) { AppRun.shownFragment(activity) is NotificationsOnboardingFragment }) return
        val onboarding = AppRun.shownFragment(activity) as NotificationsOnboardingFragment
        ViewModelProvider(onboarding)[NotificationsOnboardingViewModel::class.java].onMaybeLaterClicked()
        check(AppRun.pumpUntil { AppRun.shownFragment(activity) !is NotificationsOnboardingFragment }) { "the notifications onboarding stayed" }
    }

    /** The session of the latest login (the stand-in server keeps them in order). */
    fun session(): String = StubServer.state.sessions.keys.last()

    /** The dialog shown over the nav host, else the fragment it shows. */
    fun shown(activity: Activity): Fragment? =
        dialogs(activity).lastOrNull() ?: AppRun.shownFragment(activity)

    private fun dialogs(activity: Activity): List<DialogFragment> =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(res.R.id.navHostFragmentMain)
            ?.childFragmentManager?.fragments.orEmpty().filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    private fun roots(activity: Activity): List<View> =
        listOf(activity.window.decorView) + dialogs(activity).mapNotNull { it.dialog?.window?.decorView }

    /** Every text on screen, the dialogs' included: the views' texts, then those of the Compose views. */
    fun texts(activity: Activity): List<String> =
        roots(activity).flatMap { AppRun.texts(it) + composeNodes(it).flatMap(::descendants).flatMap(::nodeTexts) }

    /** Waits until a text containing [part] shows, and says whether it did. */
    fun waitFor(activity: Activity, part: String, seconds: Int = 20): Boolean =
        AppRun.pumpUntil(seconds) { texts(activity).any { it.contains(part) } }

    /** Taps the Compose node whose text contains [part] (or its clickable parent), as a tap would. */
    fun clickText(activity: Activity, part: String) {
        val node = roots(activity).flatMap(::composeNodes).flatMap(::descendants)
            .first { n -> nodeTexts(n).any { it.contains(part) } }
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.pumpUntil(2) { false }
    }

    /** Taps the view whose text is [text] (a button), in the screen or a dialog over it. */
    fun clickView(activity: Activity, text: String) {
        roots(activity).firstNotNullOf { findText(it, text) }.performClick()
        AppRun.pumpUntil(2) { false }
    }

    private fun findText(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is android.widget.TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Types [pin] on the PIN keyboard of the shown screen, a key a digit. */
    fun typePin(activity: Activity, pin: String) {
        val root = AppRun.shownFragment(activity)!!.requireView()
        pin.forEach { digit -> findText(root, digit.toString())!!.performClick() }
        AppRun.pumpUntil(2) { false }
    }

    /** The first web view of the shown fragment. */
    fun webView(activity: Activity): android.webkit.WebView? =
        AppRun.shownFragment(activity)?.view?.let(::findWebView)

    private fun findWebView(view: View): android.webkit.WebView? = when (view) {
        is android.webkit.WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    private fun composeNodes(view: View): List<SemanticsNode> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun descendants(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::descendants)

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }
}
