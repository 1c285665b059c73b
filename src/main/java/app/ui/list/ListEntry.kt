package app.ui.list

/**
 * An entry of a remote-configured list (the side menu): an item or a divider.
 */
interface ListEntry
