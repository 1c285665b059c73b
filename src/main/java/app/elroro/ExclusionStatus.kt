/*
 * Lists exclusion states, including one for when the feature is switched off.
 */
package app.elroro

enum class ExclusionStatus {
    FEATURE_DISABLED,
    NOT_EXCLUDED,
    PERMANENTLY_EXCLUDED,
    TEMPORARILY_EXCLUDED
}
