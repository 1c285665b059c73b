/*
 * Sealed parent of parcelable update outcomes that share a skip flag and a message.
 */
package cz.garrimex.sazkabet.update.model

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class Update(
    open val allowSkip: Boolean,
    open val message: String,
) : Parcelable
