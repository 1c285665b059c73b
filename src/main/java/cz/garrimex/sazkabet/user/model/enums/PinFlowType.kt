/*
 * Lists three PIN flows; @Keep stops code shrinking from renaming them.
 */
package cz.garrimex.sazkabet.user.model.enums

import androidx.annotation.Keep

@Keep
enum class PinFlowType {
    BIOMETRY,
    CHANGE_PASSWORD,
    ONBOARDING
}
