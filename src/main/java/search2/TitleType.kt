/*
 * Header kinds that SearchTitleItem uses for the events and leagues sections.
 */
package search2

enum class TitleType {
    EVENTS,
    LEAGUES;
}
