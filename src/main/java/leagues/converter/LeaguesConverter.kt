package leagues.converter

import app.nortato.SportUseCountryRepository
import app.galnetix.CategoryType
import app.galnetix.StartTimeRange
import cms.CmsLeague
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.DrilldownNodeResponse
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName
import drilldown.di.DrilldownNodesDataSource
import league.LeagueEntity
import league.LeaguesKeyEntity
import league2.League
import java.time.LocalDateTime

class LeaguesConverter(
    private val drilldownNodesDataSource: DrilldownNodesDataSource,
    private val sportUseCountryService: SportUseCountryRepository,
) {
    /**
     * Only the sport level is passed, so drilldownNames holds just the sport node's name, and
     * displayOrder falls back to 0.
     */
    suspend fun convertFromCms(cmsLeagues: List<CmsLeague>, favourites: List<String>): List<League> {
        // Keyed by id for lookup; duplicate ids collapse into one entry, so repeats in favourites
        // do no harm.
        val favouritesMap = favourites.associateBy { it }
        return cmsLeagues.map { cmsLeague ->
            convert(
                id = cmsLeague.id,
                name = cmsLeague.name,
                isFavourite = favouritesMap[cmsLeague.id] != null,
                levels = listOf(CategoryType.SPORT),
            )
        }
    }

    suspend fun convertFromDrilldowns(drilldownNodeResponses: List<DrilldownNodeResponse>): List<LeagueEntity> {
        // Computed once so every entity in the batch shares the same expiry, 24 hours after the
        // call.
        val expiresAt = LocalDateTime.now().plusHours(24)
        return drilldownNodeResponses.map { it.convertToEntity(expiresAt) }
    }

    suspend fun convert(
        id: String,
        name: String,
        displayOrder: Long? = null,
        isFavourite: Boolean = false,
        levels: List<CategoryType> = listOf(CategoryType.SPORT, CategoryType.COUNTRY),
        numberOfEvents: Int? = null,
    ): League {
        val drilldownNodes = drilldownNodesDataSource.getParentNodes(
            nodeId = id,
            levels = listOf(CategoryType.SPORT, CategoryType.COUNTRY),
        )
        // first throws NoSuchElementException when no sport node, or on the next line no country
        // node, comes back, so the id must resolve to both levels.
        val sportCode = drilldownNodes.first { it.level == CategoryType.SPORT }.code
        val countryName = drilldownNodes.first { it.level == CategoryType.COUNTRY }.name
        val useCountryName = sportUseCountryService.shouldUseCountryName(sportCode)
        val leagueName = if (useCountryName) {
            LeagueName.NameAndCountry(name = name, country = countryName)
        } else {
            LeagueName.Name(name = name)
        }

        return League(
            leagueId = id,
            leagueName = leagueName,
            displayOrder = displayOrder ?: 0,
            favourite = isFavourite,
            drilldownNames = drilldownNodes.filter { it.level in levels }.map { it.name },
            numberOfEvents = numberOfEvents,
        )
    }

    private suspend fun DrilldownNodeResponse.convertToEntity(expiresAt: LocalDateTime): LeagueEntity {
        val drilldownNodes = drilldownNodesDataSource.getParentNodes(
            nodeId = this.refRecordId,
            levels = listOf(CategoryType.SPORT, CategoryType.COUNTRY),
        )
        val sportCode = drilldownNodes.first { it.level == CategoryType.SPORT }.code
        val countryName = drilldownNodes.first { it.level == CategoryType.COUNTRY }.name
        val useCountryName = sportUseCountryService.shouldUseCountryName(sportCode)
        val leagueCountryName = if (useCountryName) {
            countryName
        } else {
            null
        }

        return LeagueEntity(
            id = refRecordId ?: "",
            key = LeaguesKeyEntity("", StartTimeRange.ALL),
            name = name.orEmpty(),
            countryName = leagueCountryName,
            displayOrder = displayOrder ?: 0,
            numberOfEvents = eventCounts?.maxByOrNull { it.value }?.value,
            drilldownNames = drilldownNodes.map { it.name },
            expiresIn = expiresAt,
        )
    }

    fun toDomainLeagues(
        entites: List<LeagueEntity>,
        favourites: List<String>,
    ): List<League> {
        val favouritesMap = favourites.associateBy { it }
        return entites.map {
            League(
                leagueId = it.id,
                leagueName = it.countryName?.let { countryName ->
                    LeagueName.NameAndCountry(name = it.name, country = countryName)
                }
                    ?: LeagueName.Name(name = it.name),
                displayOrder = it.displayOrder,
                favourite = favouritesMap[it.id] != null,
                drilldownNames = it.drilldownNames,
                numberOfEvents = it.numberOfEvents,
            )
        }
    }
}
