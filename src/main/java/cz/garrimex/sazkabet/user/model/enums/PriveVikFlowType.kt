/*
 * Lists three flow kinds, BIOMETRY, CHANGE_PIN and ONBOARDING, kept from shrinking by @Keep.
 */
package cz.garrimex.sazkabet.user.model.enums

import androidx.annotation.Keep

@Keep
enum class PriveVikFlowType {
    BIOMETRY,
    CHANGE_PIN,
    ONBOARDING
}
