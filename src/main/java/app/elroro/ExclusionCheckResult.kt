/*
 * Lists the outcomes a self-exclusion check can report, including an unknown fallback.
 */
package app.elroro

enum class ExclusionCheckResult {
    OTP_REQUIRED,
    EXCLUDED,
    UNKNOWN
}
