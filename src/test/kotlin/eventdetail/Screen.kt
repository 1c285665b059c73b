package eventdetail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import start.AppRun

/** What the event detail's, statistics' and search's screens show, views and Compose alike. */
object Screen {

    /** Every text on the activity's screen: the views' texts, then those of its Compose views. */
    fun texts(activity: Activity): List<String> =
        AppRun.texts(activity.window.decorView) + composeNodes(activity.window.decorView).flatMap(::nodeTexts)

    /** Waits until a text containing [part] shows, and says whether it did. */
    fun waitFor(activity: Activity, part: String, seconds: Int = 20): Boolean =
        AppRun.pumpUntil(seconds) { texts(activity).any { it.contains(part) } }

    /** Clicks the Compose node whose text contains [part], as a tap would. */
    fun clickText(activity: Activity, part: String) {
        val node = composeNodes(activity.window.decorView).flatMap(::descendants)
            .firstOrNull { n -> nodeTexts(n).any { it.contains(part) } && n.config.contains(SemanticsActions.OnClick) }
            ?: composeNodes(activity.window.decorView).flatMap(::descendants)
                .first { n -> nodeTexts(n).any { it.contains(part) } }.let(::clickableAncestor)
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.pumpUntil(2) { false }
    }

    /** Clicks the Compose node described as [description] in the row whose text is [text], as a tap would. */
    fun clickDescribedBeside(activity: Activity, text: String, description: String) {
        val row = composeNodes(activity.window.decorView).flatMap(::descendants)
            .first { n -> n.children.any { c -> c.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } } }
        val node = descendants(row).first { n ->
            n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.contains(description) && n.config.contains(SemanticsActions.OnClick)
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.pumpUntil(2) { false }
    }

    /** Scrolls the first scrollable Compose list back to its first item, as a swipe down would. */
    fun scrollToTop(activity: Activity) = scrollTo(activity, 0)

    /** Scrolls the first scrollable Compose list to its item [index], as a swipe would. */
    fun scrollTo(activity: Activity, index: Int) {
        val list = composeNodes(activity.window.decorView).flatMap(::descendants).first { it.config.contains(SemanticsActions.ScrollToIndex) }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        AppRun.pumpUntil(2) { false }
    }

    /** The activity's fragments, each followed by its children's, depth first. */
    fun fragments(activity: Activity): List<Fragment> =
        (activity as FragmentActivity).supportFragmentManager.fragments.flatMap(::withChildren)

    private fun withChildren(fragment: Fragment): List<Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::withChildren)

    /** A view and all the views under it. */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun clickableAncestor(node: SemanticsNode): SemanticsNode =
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }

    /** Lays the Compose views out first, as a frame would, so their nodes hold what they show. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun composeNodes(view: View): List<SemanticsNode> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> view.measureAndLayoutForTest().let { listOf(view.semanticsOwner.unmergedRootSemanticsNode) }
        view is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun descendants(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::descendants)

    private fun nodeTexts(node: SemanticsNode): List<String> =
        descendants(node).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
}
