/*
 * Runs the password-reset code screen: the user types a one-time code while a list shows which
 * password requirements are met. onViewCreated calls setupViews before bindObservers, so the
 * title, code input, tappable message and requirement list are wired before the view model's three
 * one-shot events are observed. Typed codes go to viewModel.setOtpEntry. rulesList, lengthValid
 * and matchValid emissions update the list and recolor two input box strokes. The events either
 * navigate onward or start dialing support.
 */
package cz.garrimex.sazkabet.user.passreset

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PasswordResetBinding
import ui.event.observeEvent
import app.navigation3.navigateToDirectionsSafely
import app.resources.IdRes
import app.user3.LayoutRes
import app.user3.StringRes
import app.theme.DividerColorRes
import app.view.OtpEntryListener
import app.view.setHtmlText
import com.google.android.material.textfield.TextInputLayout
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import javax.inject.Inject
import share.DefaultClientConfig
import otp.bindOtpEntry
import ui.base2.BindingFragment

class PasswordResetFragment :
    BindingFragment<PasswordResetBinding, PasswordResetViewModel>(LayoutRes.n, PasswordResetViewModel::class) {

    /**
     * Read lazily from the fragment arguments, which must hold a non-null "payload" or
     * PasswordResetFragmentArgs.fromBundle throws when setupViews first reads it.
     */
    private val args by navArgs<PasswordResetFragmentArgs>()

    /**
     * Set by injection before use. If launchDialSupport ran before injection, reading it would
     * throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dialSupportIntent: DefaultClientConfig

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        bindObservers()
    }

    private fun bindObservers() {
        bindOtpEntry(binding.otpView, viewModel)

        // Each handler takes the event's value. The Unit events pass a value that is ignored and
        // only matches the event's type.
        observeEvent(viewModel.unitEventLive, ::navigateToNextStep)
        observeEvent(viewModel.boolEventLive, ::navigateOnOtpResult)
        observeEvent(viewModel.dismissEventLive, ::launchDialSupport)
    }

    private fun navigateToNextStep(unit: Unit) {
        findNavController().navigateToDirectionsSafely(PassResetDirections.actionSimpleLogin())
    }

    /**
     * true continues into the onboarding PriveVik flow. false pops back to IdRes.V inclusively,
     * so that destination is removed as well.
     */
    private fun navigateOnOtpResult(result: Boolean) {
        if (result) {
            findNavController().navigateToDirectionsSafely(
                PassResetDirections.actionToSimpleLoginOnboarding(
                    PriveVikFlowType.ONBOARDING,
                ),
            )
        } else {
            findNavController().popBackStack(IdRes.V, true)
        }
    }

    private fun launchDialSupport(unit: Unit) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when the event arrives.
        dialSupportIntent.startDialSupport(requireActivity())
    }

    /**
     * with(binding) lets resultList be used without a prefix. The trailing Unit makes the block,
     * and so setupViews, return Unit rather than the last observe call's result.
     */
    private fun setupViews() = with(binding) {
        // A null phoneNumber becomes an empty string, so StringRes.d0 is still formatted with one
        // argument.
        binding.titleText.setHtmlText(getString(StringRes.d0, args.payload.phoneNumber ?: ""))
        binding.otpView.onOtpEntryChanged = OtpEntryHandler(viewModel)
        binding.messageText.run {
            // StringRes.b0 is appended as plain text. Only StringRes.c0 is wrapped in the
            // clickable, underline and bold spans, so only that part responds to taps.
            // SpannedString copies the builder into an immutable result.
            text = SpannedString(
                SpannableStringBuilder()
                    .append(getString(StringRes.b0))
                    .inSpans(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                viewModel.resetDismissEvent()
                            }
                        },
                        UnderlineSpan(),
                        StyleSpan(Typeface.BOLD),
                    ) {
                        append(getString(StringRes.c0))
                    },
            )
            // Without LinkMovementMethod the TextView does not deliver taps to
            // ClickableSpan.onClick.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // A new adapter is made each time the view is created. Later rulesList emissions reach it
        // through submitList, which diffs against the previous list using DiffCallback.
        val resultsAdapter = RequirementsAdapter()
        resultList.layoutManager = LinearLayoutManager(resultList.context)
        resultList.adapter = resultsAdapter
        viewModel.rulesList.observe {
            resultsAdapter.submitList(it)
        }
        // The emitted Boolean is passed unchanged as errorVisible: true colors emailLayout's box
        // stroke with DividerColorRes.i, false with DividerColorRes.n.
        viewModel.lengthValid.observe {
            updateNewPasswordError(binding, it)
        }
        // Same mapping as above, applied to codeLayout from matchValid.
        viewModel.matchValid.observe {
            updateRepeatPasswordError(binding, it)
        }
        Unit
    }

    private fun updateNewPasswordError(binding: PasswordResetBinding, errorVisible: Boolean) {
        binding.emailLayout.setErrorState(errorVisible)
    }

    private fun updateRepeatPasswordError(binding: PasswordResetBinding, errorVisible: Boolean) {
        binding.codeLayout.setErrorState(errorVisible)
    }

    /**
     * Only the box stroke color changes; no error text or error icon is set on the layout.
     */
    private fun TextInputLayout.setErrorState(errorVisible: Boolean) {
        setBoxStrokeColor(
            ContextCompat.getColor(
                context,
                if (errorVisible) DividerColorRes.i else DividerColorRes.n,
            ),
        )
    }

    /**
     * Holds the view model and forwards every entered code string to it unchanged.
     */
    private class OtpEntryHandler(private val viewModel: PasswordResetViewModel) : OtpEntryListener {
        override fun onOtpEntered(otp: String) {
            viewModel.setOtpEntry(otp)
        }
    }
}
