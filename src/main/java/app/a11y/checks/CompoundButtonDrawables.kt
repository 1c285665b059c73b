package app.a11y.checks

import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.CompoundButton
import app.util.getField

/**
 * Returns the button drawable, reading the hidden field when the getter gives none.
 */
fun CompoundButton.getButtonDrawableCompat(): Drawable? {
  // The getter exists only from API 23; below that, or when it gives null, the private field is
  // read.
  val drawable = when {
    Build.VERSION.SDK_INT >= 23 -> buttonDrawable
    else -> null
  }
  return drawable ?: getField("mButtonDrawable") as Drawable?
}
