/*
 * Wraps an EventMedia so it can be used wherever a ScoreboardSelection is expected.
 */
package event2

import cz.garrimex.sazkabet.velderio.events.detail.model.EventMedia

data class Media(val eventMedia: EventMedia) : ScoreboardSelection()
