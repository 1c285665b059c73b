/*
 * Compound view holding one hidden-style edit field and a row of digit boxes, mirroring each typed
 * character into its own box. The edit field is the only store of the code: every change, from
 * typing, clearOtp or setOtpText, goes through its text watcher, which redraws the boxes and then
 * passes the full text to onOtpEntryChanged. Tapping anywhere on the view focuses the field and
 * asks for the soft keyboard.
 */
package cz.garrimex.sazkabet.core.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import cz.garrimex.sazkabet.core.R
import app.view.OtpEntryListener

class OtpEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    View.OnClickListener {

    private val context: Context
    private lateinit var editText: EditText
    private lateinit var otpLayout: LinearLayout
    /**
     * Set by the host; it also receives the empty string after clearOtp.
     */
    var onOtpEntryChanged: OtpEntryListener? = null

    init {
        this.context = context
        val inflater = LayoutInflater.from(context)
        // Must come before initViews, because requireViewById throws if the inflated children are
        // not yet attached.
        inflater.inflate(R.layout.view_login_otp_entry, this, true)
        initViews()
    }

    private val text: String
        get() = editText.text.toString()

    private fun initViews() {
        editText = requireViewById(R.id.edit_otp_sms)
        otpLayout = requireViewById(R.id.otp_entry_layout)
        setOnClickListener(this)
        // Draws the boxes for the starting text, since the watcher only fires on later changes.
        updateDigitViews(editText.text)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //nothing
            }

            override fun afterTextChanged(s: Editable?) {
                updateDigitViews(s)
                if (onOtpEntryChanged != null) {
                    onOtpEntryChanged!!.onOtpEntered(s.toString())
                }
            }
        })
    }

    fun clearOtp() {
        editText.setText("")
    }

    override fun onClick(v: View?) {
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    // Shows one character of the entered code in each digit box
    private fun updateDigitViews(text: Editable?) {
        for ((i, digitView) in otpLayout.children.withIndex()) {
            digitView as TextView
            digitView.text = text?.getOrNull(i)?.toString() ?: ""
            // A box is enabled once the text has at least i characters: with two entered, boxes 0
            // to 2 are enabled, so the next empty box is active.
            digitView.isEnabled = text.toString().length >= i
        }
    }

    fun setOtpText(otp: String) {
        // Skipping an equal value avoids firing the watcher and listener again, so a listener
        // calling back here does not loop.
        if (text != otp) {
            editText.setText(otp)
        }
    }
}
