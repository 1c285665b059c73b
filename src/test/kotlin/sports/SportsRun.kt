package sports

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import cz.garrimex.sazkabet.velderio.leagues.list.LeaguesFragment
import start.AppRun

/** Ways into the sports screens that the sports tests share. */
object SportsRun {

    /** The text views that show [text], top to bottom. */
    fun textViews(view: View, text: String): List<TextView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.takeIf { view.text?.toString()?.contains(text) == true })
        view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it), text) }
        else -> emptyList()
    }

    fun textView(view: View, text: String): TextView? = textViews(view, text).firstOrNull()

    /** The clickable view that holds the text [text], or null. */
    fun rowOf(view: View, text: String): View? =
        textView(view, text)?.let { found -> generateSequence<View>(found) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }

    /** Opens the sport's leagues by its link and taps the league named [league]. */
    fun openLeague(activity: Activity, main: org.robolectric.android.controller.ActivityController<out Activity>, sportId: String, league: String) {
        AppRun.openDeepLink(main, "exampleapp://home/sport/$sportId")
        AppRun.pumpUntil { AppRun.shownFragment(activity) is LeaguesFragment && rowOf(activity.window.decorView, league) != null }
        rowOf(activity.window.decorView, league)!!.performClick()
    }

    /** The texts of the Compose nodes under [view] (a dialog's window, which Screen's helpers don't read), laid out first as a frame would. */
    fun composeTexts(view: View): List<String> = composeNodes(view).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /** Clicks the clickable Compose node that holds the text [text], as a tap would. */
    fun clickComposeText(view: View, text: String) {
        val node = composeNodes(view).first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.pumpUntil(2) { false }
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun composeNodes(view: View): List<SemanticsNode> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> view.measureAndLayoutForTest().let { descendants(view.semanticsOwner.unmergedRootSemanticsNode) }
        view is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun descendants(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::descendants)

    /** The lists under [view]. */
    fun lists(view: View): List<RecyclerView> = when (view) {
        is ViewGroup -> listOfNotNull(view as? RecyclerView) + (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }
}
