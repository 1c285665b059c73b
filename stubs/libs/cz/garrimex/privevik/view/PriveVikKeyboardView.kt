// Stand-in for the PIN keyboard view of the PIN/biometric SDK the app names privevik (not served
// here), written from the app's callers: ten digit keys, a delete key and a biometry key, typing
// into the PIN view it is set up with.
package cz.garrimex.privevik.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.GridLayout

class PriveVikKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridLayout(context, attrs) {

    private var pinView: PriveVikPinView? = null
    private var onBiometryClick: (() -> Unit)? = null
    private val biometryKey: Button

    init {
        columnCount = 3
        ('1'..'9').forEach { addKey(it.toString()) { pinView?.addDigit(it) } }
        biometryKey = addKey("☝") { onBiometryClick?.invoke() ?: pinView?.submitForBiometry() }
        addKey("0") { pinView?.addDigit('0') }
        addKey("⌫") { pinView?.removeDigit() }
    }

    private fun addKey(label: String, onClick: () -> Unit): Button =
        Button(context).apply {
            text = label
            setOnClickListener { onClick() }
            this@PriveVikKeyboardView.addView(this)
        }

    fun setupWithPinView(pinView: PriveVikPinView) {
        this.pinView = pinView
    }

    fun setOnBiometryClickListener(listener: () -> Unit) {
        onBiometryClick = listener
    }

    fun setBiometryIcon(iconRes: Int) {
        biometryKey.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
    }

    fun setBiometryVisibility(visible: Boolean) {
        biometryKey.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setBiometryEnabled(enabled: Boolean) {
        biometryKey.isEnabled = enabled
    }
}
