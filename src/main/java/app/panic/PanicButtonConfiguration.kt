/*
 * Values needed to build a panic button: the client app, a subscription key and two base URLs.
 */
package app.panic

data class PanicButtonConfiguration(
  val app: ClientApp,
  val apiGatewaySubscriptionKey: String,
  val scapiBaseUrl: String,
  val selfExclusionBaseUrl: String,
)
