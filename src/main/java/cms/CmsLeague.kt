/*
 * Holds a league's id and name as a plain value with structural equality.
 */
package cms

data class CmsLeague(val id: String, val name: String)
