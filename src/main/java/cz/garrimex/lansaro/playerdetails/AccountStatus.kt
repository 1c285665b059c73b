/*
 * Holds the limited-account status read from the JSON key LimitedAccountTypeStatus; it may be
 * null.
 */
package cz.garrimex.lansaro.playerdetails

import playerdetails.LimitedAccountTypeStatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountStatus(@Json(name = "LimitedAccountTypeStatus")
                         val limitedAccountTypeStatus: LimitedAccountTypeStatus?)
