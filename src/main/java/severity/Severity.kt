/*
 * Two severity levels, which SeverityException carries to callers.
 */
package severity

enum class Severity {
    CDD,
    AML
}
