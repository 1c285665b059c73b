package model

/**
 * No maintenance message to show.
 */
data object NoInfoMessage : InfoMessage
