package ui.theme

/**
 * Central color holder used across the application.
 *
 * Each sub-set of colors addresses a distinct part of the UI (e.g. surfaces, text, icons).
 */
data class ThemeColors(
    val gradients: Gradients,
    val surface: SurfaceColors,
    val text: TextColors,
    val icon: IconColors,
    val border: BorderColors,
    val selection: SelectionColors,
    val toggle: ToggleColors,
    val alert: AlertColors,
    val graph: GraphColors,
    val temp: TempColors,
) {
    // The screens read the surfaces as their background colours too.
    val background: SurfaceColors get() = surface

    // The outcome buttons, cards and dividers read the selection and border colours under these names.
    val outcome: SelectionColors get() = selection
    val card: SelectionColors get() = selection
    val divider: BorderColors get() = border

    // The cashout dialog reads the text colours and its surface under these names.
    val textColors: TextColors get() = text
    val dialog: SurfaceColors get() = surface
}
