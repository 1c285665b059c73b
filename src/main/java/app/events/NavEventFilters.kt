/*
 * Builds three top-level lists of EventDestination values by wrapping screen, view and menu
 * integer ids in EventDestination.Destination.
 */
package app.events

import app.jalvedor.data.JalvedorViewIds
import app.di.ViewIds
import app.features.FeatureIds
import app.screens.ScreenIds
import app.user3.LeagueMenuIds

/**
 * Besides the sixteen wrapped ids, this list also includes the Hidden, Idle and Closed states.
 * NavEventsControllerDelegate sets these while a game-limits, cookies or snackbar event is
 * showing, so membership also covers those states.
 */
val secondaryDestinations: List<EventDestination> = listOf(
    ViewIds.viewIdO,
    ViewIds.viewIdQ,
    ViewIds.viewIdL,
    ViewIds.viewIdP,
    ViewIds.viewIdM,
    ScreenIds.screenId,
    ViewIds.viewIdK,
    ViewIds.viewIdN,
    FeatureIds.featureId,
    LeagueMenuIds.menuIdG0,
    LeagueMenuIds.menuIdK0,
    LeagueMenuIds.menuIdE0,
    LeagueMenuIds.menuIdN0,
    LeagueMenuIds.menuIdM0,
    LeagueMenuIds.menuIdU,
    LeagueMenuIds.menuIdT
).map { EventDestination.Destination(it) } +
    EventDestination.Hidden +
    EventDestination.Idle +
    EventDestination.Closed

/**
 * Holds only the five wrapped menu ids and no special states.
 */
val eventFilters = listOf(
    LeagueMenuIds.menuIdJ0,
    LeagueMenuIds.menuIdY,
    LeagueMenuIds.menuIdS,
    LeagueMenuIds.menuIdQ,
    LeagueMenuIds.menuIdL0,
).map { EventDestination.Destination(it) }

val primaryDestinations = listOf(
    JalvedorViewIds.viewIdA,
    JalvedorViewIds.viewIdC
).map { EventDestination.Destination(it) }
