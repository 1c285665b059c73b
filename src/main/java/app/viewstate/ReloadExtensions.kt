package app.viewstate

import androidx.fragment.app.Fragment

/** Reloads every child fragment that implements [Reloadable]. */
fun Fragment.reloadChildFragments() {
    // Only direct children are visited; nested grandchildren and non-Reloadable fragments are
    // skipped.
    childFragmentManager.fragments
        .filterIsInstance<Reloadable>()
        .forEach(Reloadable::reload)
}
