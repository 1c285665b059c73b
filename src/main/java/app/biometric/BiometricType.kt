package app.biometric

/**
 * Internal, so visible only within this module; NONE means nothing is available.
 */
enum class BiometricType {

    /**
     * There are no biometric available
     */
    NONE,

    /**
     * Generic biometric, but type is not specified
     */
    GENERIC,

    /**
     * Device support fingerprint scanning
     */
    FINGERPRINT,

    /**
     * Device support face recognition
     */
    FACE,

    /**
     * Device support iris recognition
     */
    IRIS
}
