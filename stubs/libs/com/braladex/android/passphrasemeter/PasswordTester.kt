// Stand-in for the PIN strength tester of the PIN/biometric SDK (not served here; the code names it
// com.braladex.android.passphrasemeter.PasswordTester), written from its caller: a() gives the tester,
// b(pin) tests a PIN made of digits (anything else throws InvalidPinException), and the result's a()
// tells whether the PIN is weak: all digits the same, or digits rising or falling one by one.
package com.braladex.android.passphrasemeter

import passphrase.InvalidPinException

class PasswordTester private constructor() {

    fun b(pin: String): Result {
        if (pin.isEmpty() || pin.any { !it.isDigit() }) throw InvalidPinException()
        val steps = pin.zipWithNext { a, b -> b - a }.distinct()
        val weak = pin.length > 1 && steps.size == 1 && steps[0] in -1..1
        return Result(weak)
    }

    class Result(private val weak: Boolean) {
        fun a(): Boolean = weak
    }

    companion object {
        private val instance = PasswordTester()

        @JvmStatic
        fun a(): PasswordTester = instance
    }
}
