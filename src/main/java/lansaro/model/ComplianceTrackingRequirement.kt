/*
 * Single-constant enum, not marked serializable, for required compliance tracking.
 */
package lansaro.model

enum class ComplianceTrackingRequirement {
    COMPLIANCE_TRACKING_REQUIRED
}
