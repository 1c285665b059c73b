/*
 * Builds the actionToIdentityVerificationRedirection navigation action, which carries only its
 * action id and an empty argument bundle, since ActionOnlyNavDirections is used.
 */
package cz.garrimex.sazkabet.user.identityverification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

class IdentityVerificationBottomSheetDirections private constructor() {
    companion object {
        fun actionToIdentityVerificationRedirection(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToIdentityVerificationRedirection)
    }
}
