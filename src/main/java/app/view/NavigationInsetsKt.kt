package app.view

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.navigation.NavigationView

internal fun NavigationView.applyWindowInsets() {
    // Runs on every inset dispatch and returns the insets exactly as received.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
        val top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top

        // Pad the header by the top inset.
        val header = getHeaderView(0)
        // Only the top padding changes. The header keeps its other paddings.
        header.setPadding(header.paddingLeft, top, header.paddingRight, header.paddingBottom)

        val bottom = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        // Pad the second child by the bottom inset.
        val menu = getChildAt(1)
        menu.setPadding(menu.paddingLeft, menu.paddingTop, menu.paddingRight, bottom)

        windowInsets
    }

    // Pad the first child at the bottom by the measured height of the second child.
    viewTreeObserver.addOnGlobalLayoutListener {
        val menuMeasureHeight = getChildAt(1).measuredHeight
        val recyclerView = getChildAt(0)
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            menuMeasureHeight,
        )
    }
}
