/*
 * Pairs each self-exclusion type with a fixed integer value that travels with it.
 */
package app.elroro

enum class SelfExclusionType(
    val value: Int
) {
    NEW(2405),
    PROLONG(2401),
    PERMANENT(2402);
}
