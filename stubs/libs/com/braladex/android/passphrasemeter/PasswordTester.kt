// Stand-in for the PIN strength tester that comes with the PIN/biometric SDK (not served here), under
// the short names its caller (app.auth.PriveVikService.testPinStrength) uses: a() is the shared
// tester, b(pin) tests a PIN, and the result's a() tells whether the PIN is weak. A PIN of one
// repeated digit counts as weak.
package com.braladex.android.passphrasemeter

import passphrase.InvalidPinException

class PasswordTester private constructor() {

    class Result(private val weak: Boolean) {
        fun a(): Boolean = weak
    }

    fun b(pin: String): Result {
        if (pin.isEmpty() || !pin.all { it in '0'..'9' }) throw InvalidPinException()
        return Result(pin.all { it == pin[0] })
    }

    companion object {
        private val shared = PasswordTester()

        @JvmStatic
        fun a(): PasswordTester = shared
    }
}
