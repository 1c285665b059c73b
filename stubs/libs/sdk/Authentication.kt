// Stand-in for the authentication of the PIN/biometric SDK the app names io.getlime.security.privevik
// (not served here; the code names it sdk.Authentication), written from its caller: a request is
// signed with either a password or a biometry key.
package sdk

class Authentication private constructor(val password: String?, val biometryKey: ByteArray?) {
    companion object {
        @JvmStatic
        fun withPassword(password: String) = Authentication(password, null)

        @JvmStatic
        fun withBiometry(biometryKey: ByteArray) = Authentication(null, biometryKey)
    }
}
