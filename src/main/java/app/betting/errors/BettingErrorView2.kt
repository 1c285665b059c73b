/*
 * An ErrorPresentation for betting errors that uses ErrorTextProvider for its text.
 */
package app.betting.errors

import android.content.Context
import app.viewstate.ErrorPresentation

class BettingErrorView2(context: Context) : ErrorPresentation(context, ErrorTextProvider(context))
