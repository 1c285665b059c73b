// Stand-in for the PIN tester's error of the PIN/biometric SDK (not served here; the code names it
// passphrase.InvalidPinException): thrown for a PIN that is not made of digits only.
package passphrase

class InvalidPinException : IllegalArgumentException("The PIN must contain digits only")
