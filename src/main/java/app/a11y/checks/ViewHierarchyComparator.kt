package app.a11y.checks

import android.view.View
import view.ViewTreeWalker

/**
 * Compares two classes in a way that the superclass will come later.
 */
class ViewHierarchyComparator<T : Any> : Comparator<ViewTreeWalker> {

  override fun compare(view1: ViewTreeWalker, view2: ViewTreeWalker): Int {
    // Arguments are swapped so the larger depth sorts first; compareValues puts a null depth last,
    // and a null viewClass throws.
    return compareValues(
      View::class.findSuperclassDepth(view2.viewClass!!),
      View::class.findSuperclassDepth(view1.viewClass!!)
    )
  }
}
