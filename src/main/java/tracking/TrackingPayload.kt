package tracking

/**
 * The campaign attributes of a push that the trackers report on delivery and click.
 */
interface TrackingPayload {
    val actionName: String?
    val actionId: String
    val campaignName: String
    val campaignId: String
}
