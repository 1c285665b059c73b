/*
 * Holds a user's status, consent, verification flags, day counts since activity and customer value
 * tier in a data class with value equality. Only playerStatus and consent are non-null, and every
 * other field may be null.
 */
package app.user2

import app.user.CustomerValueTier

data class UserData(
  val playerStatus: PlayerStatus,
  val consent: Int,
  val firstVisit: String?,
  val loggedId: String?,
  val daysSinceCreated: Long?,
  val emailVerified: Int?,
  val paymentVerified: Int?,
  val garriRioVerified: Int?,
  val personalDataVerified: Int?,
  val posPersonalDataVerified: Int?,
  val scanPersonalDataVerified: Int?,
  val betting: Boolean?,
  val daysSinceBet: Long?,
  val daysSinceDeposit: Long?,
  val daysSinceLastLog: Long?,
  val cddVerified: String?,
  val customerValueTier: CustomerValueTier?,
  val consentDeviceId: String?,
  val analyticConsent: Boolean?,
  val marketingConsent: Boolean?,
  val thirdPartyContentConsent: Boolean?,
)
