package messages

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** A short message for [fragment]'s screen; a toast, so it stays when the screen leaves. */
fun makeMessage(fragment: Fragment, @StringRes message: Int): Toast =
    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT)
