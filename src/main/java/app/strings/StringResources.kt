package app.strings

import androidx.compose.runtime.Composable

/**
 * The string resource this id names, formatted with the given arguments, read in composition.
 */
@Composable
fun Int.stringResource(vararg formatArgs: Any): String = androidx.compose.ui.res.stringResource(this, *formatArgs)
