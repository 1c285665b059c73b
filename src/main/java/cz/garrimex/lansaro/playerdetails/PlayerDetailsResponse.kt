/*
 * Holds the account status read from TempAccountStatus and derives a verified flag from it.
 */
package cz.garrimex.lansaro.playerdetails

import playerdetails.LimitedAccountTypeStatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerDetailsResponse(@Json(name = "TempAccountStatus")
                                 val accountStatus: AccountStatus?) {
    /**
     * False when either status level is null, and excluded from equals and the JSON.
     */
    val verified =
            accountStatus?.limitedAccountTypeStatus == LimitedAccountTypeStatus.VERIFIED
}
