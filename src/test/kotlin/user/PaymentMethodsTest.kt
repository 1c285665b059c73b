/*
 * Opens the payment methods screen on a started app, taps PayPal and checks that the screen's
 * ViewModel marks PayPal as the only checked method.
 */
package user

import androidx.lifecycle.ViewModelProvider
import app.hostpage.PaymentMethod
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.settings.paymentmethods.PaymentMethodsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import paymentmethod.PaymentMethodsViewModel
import start.AppRun
import start.AppTestRunner

/** The default payment method screen lists the methods and takes the player's pick. */
@RunWith(AppTestRunner::class)
class PaymentMethodsTest {

    @Test
    fun pickedMethodBecomesTheDefault() {
        val activity = AppRun.main().get()
        AppRun.navigate(activity, R.id.paymentMethodsDestination)
        // The ask-next-time option appearing shows the list has been drawn before the PayPal tap.
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.payment_method_ask_next_time)))
        UserRun.clickText(activity, activity.getString(R.string.payment_method_paypal))
        val fragment = AppRun.shownFragment(activity) as PaymentMethodsFragment
        // Reads the state from the ViewModel stored for this fragment.
        val state = ViewModelProvider(fragment)[PaymentMethodsViewModel::class.java].state.value
        // single fails unless exactly one method is checked.
        assertEquals(PaymentMethod.PAYPAL, state.single { it.checked }.method)
    }
}
