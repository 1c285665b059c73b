/*
 * Models the cells of a statistics table as a sealed hierarchy of immutable values, each reporting
 * how many grid columns it spans. TypedCell adds text alignment, colour, font variant, line limit
 * and padding, and most text cells fix some of these by passing values up to it while exposing the
 * rest as constructor defaults. The other cells carry structured match, result or icon data with
 * only a span. Because the hierarchy is sealed, a `when` over Cell can cover every subtype without
 * an else branch.
 */
package app.stats

import app.image2.IconRequest
import app.text.toSlug
import java.time.LocalDate
import velderio.codes.CompetitionType
import velderio.codes.CourtSurface
import velderio.codes.MatchResult2
import velderio.codes.OutcomeResult

/**
 * Base of every cell. Its padding parameters are private, so subclasses cannot read them, and
 * TypedCell declares its own padding properties instead.
 */
public sealed class Cell(
    public open val spanCount: Int = 1,
    public open val verticalAlignment: VerticalAlignment = VerticalAlignment.CENTER_VERTICALLY,
    private val paddingStart: BaselineMode = BaselineMode.NONE,
    private val paddingEnd: BaselineMode = BaselineMode.NONE,
) {
    public companion object

    /**
     * Hands only spanCount to Cell, so Cell's own alignment and padding keep their defaults.
     * Subclasses read alignment and padding through the open properties declared here.
     */
    public sealed class TypedCell(
        public open val textAlignment: HorizontalAlignment = HorizontalAlignment.CENTER,
        public open val textColor: TextStyle = TextStyle.HEADING,
        public open val typography: FontVariant = FontVariant.REGULAR_M,
        public open val maxLines: Int = 1,
        override val spanCount: Int = 1,
        override val verticalAlignment: VerticalAlignment = VerticalAlignment.CENTER_VERTICALLY,
        public open val paddingStart: BaselineMode = BaselineMode.NONE,
        public open val paddingEnd: BaselineMode = BaselineMode.NONE,
    ) : Cell(spanCount)

    /**
     * Calls TypedCell() with no arguments, but every styling value and spanCount is overridden, so
     * reads return the values passed here. A null value is allowed.
     */
    public data class StringValueCell(
        public val value: String?,
        override val textAlignment: HorizontalAlignment = HorizontalAlignment.CENTER,
        override val textColor: TextStyle = TextStyle.HEADING,
        override val verticalAlignment: VerticalAlignment = VerticalAlignment.CENTER_VERTICALLY,
        override val spanCount: Int = 1,
        override val typography: FontVariant = FontVariant.REGULAR_M,
        override val paddingStart: BaselineMode = BaselineMode.NONE,
        override val paddingEnd: BaselineMode = BaselineMode.NONE,
    ) : TypedCell()

    /**
     * textColor is not a DateCell parameter, so every date renders as BODY_TERTIARY.
     */
    public data class DateCell(
        public val value: LocalDate,
        public val format: String,
        override val textAlignment: HorizontalAlignment = HorizontalAlignment.CENTER,
        override val typography: FontVariant = FontVariant.REGULAR_M,
        override val spanCount: Int = 1,
        override val maxLines: Int = 1,
        override val paddingStart: BaselineMode = BaselineMode.NONE,
        override val paddingEnd: BaselineMode = BaselineMode.NONE,
    ) : TypedCell(textColor = TextStyle.BODY_TERTIARY)

    /**
     * Spans six columns unless told otherwise. Surface may be null for matches without a court
     * surface.
     */
    public data class MutualMatchesCaptionCell(
        public val date: LocalDate,
        public val league: String,
        public val home: String,
        public val away: String,
        public val result: MatchResult2,
        public val surface: CourtSurface? = null,
        override val spanCount: Int = 6,
    ) : Cell(spanCount)

    /**
     * No default span, so every caller must state the width.
     */
    public data class MutualMatchesPartsCell(
        public val parts: List<String>,
        override val spanCount: Int,
    ) : Cell(spanCount)

    public data class MutualMatchesScoreCell(
        public val score: String,
        override val spanCount: Int,
    ) : Cell(spanCount)

    public data class MutualMatchesScoreWithPartsCell(
        public val score: String,
        public val parts: List<String>,
        override val spanCount: Int,
    ) : Cell(spanCount)

    /**
     * Defaults to the smaller REGULAR_XS font, unlike StringValueCell's REGULAR_M. maxLines is not
     * overridden, so it stays at TypedCell's 1.
     */
    public data class IntValueCell(
        public val value: Int?,
        override val textAlignment: HorizontalAlignment = HorizontalAlignment.CENTER,
        override val textColor: TextStyle = TextStyle.HEADING,
        override val typography: FontVariant = FontVariant.REGULAR_XS,
        override val paddingStart: BaselineMode = BaselineMode.NONE,
        override val paddingEnd: BaselineMode = BaselineMode.NONE,
        override val spanCount: Int = 1,
    ) : TypedCell(spanCount = spanCount)

    /**
     * numberOfDecimals sets the shown precision and defaults to 1; for example, 3.14159 with the
     * default would show one decimal place. Colour and alignment come from TypedCell's HEADING and
     * CENTER.
     */
    public data class DecimalValueCell(
        public val value: Double,
        public val numberOfDecimals: Int = 1,
        override val spanCount: Int = 1,
    ) : TypedCell(typography = FontVariant.REGULAR_XS, spanCount = spanCount)

    /**
     * ScoreCell, SeasonCell and SurfaceCell always span two columns.
     */
    public data class ScoreCell(
        public val goalsFor: Int,
        public val goalsAgainst: Int,
    ) : TypedCell(typography = FontVariant.REGULAR_XS, spanCount = 2)

    public data class SeasonCell(
        public val wins: Int,
        public val loses: Int,
    ) : TypedCell(typography = FontVariant.REGULAR_XS, spanCount = 2)

    public data class SurfaceCell(
        public val wins: Int,
        public val loses: Int,
    ) : TypedCell(typography = FontVariant.REGULAR_XS, spanCount = 2)

    /**
     * Always spans one column. rankMetadata is optional and stays null when no competition type is
     * attached.
     */
    public data class RankCell(
        public val value: Int?,
        public val rankMetadata: CompetitionType? = null,
    ) : Cell()

    /**
     * Header text is always BODY_PRIMARY, because textColor is fixed in the superclass call and
     * cannot be passed in.
     */
    public data class HeaderCell(
        public val headerType: StatColumn,
        override val textAlignment: HorizontalAlignment = HorizontalAlignment.CENTER,
        override val typography: FontVariant = FontVariant.REGULAR_XS,
        override val spanCount: Int = 1,
        override val paddingStart: BaselineMode = BaselineMode.NONE,
        override val paddingEnd: BaselineMode = BaselineMode.NONE,
    ) : TypedCell(textColor = TextStyle.BODY_PRIMARY)

    /**
     * Left-aligned in MEDIUM_M, taking five columns by default. Padding stays NONE on both sides.
     */
    public data class TeamNameCell(
        public val value: String,
        override val spanCount: Int = 5,
    ) : TypedCell(
        textAlignment = HorizontalAlignment.LEFT,
        typography = FontVariant.MEDIUM_M,
        spanCount = spanCount
    )

    /**
     * Unlike TeamNameCell, this starts with BASE padding.
     */
    public data class PlayerNameCell(
        public val value: String,
        override val spanCount: Int = 5,
    ) : TypedCell(
        textAlignment = HorizontalAlignment.LEFT,
        typography = FontVariant.MEDIUM_M,
        spanCount = spanCount,
        paddingStart = BaselineMode.BASE
    )

    /**
     * No default span. sportName and countryName are private but still take part in equals and
     * hashCode.
     */
    public data class PlayerWithCountryFlagCell(
        public val playerName: String,
        private val sportName: String,
        private val countryName: String,
        override val spanCount: Int
    ) : Cell(spanCount = spanCount), IconRequest {
        // Computed once at construction by slugging both names and joining them with a slash.
        private val label: String = sportName.toSlug() + "/" + countryName.toSlug()

        // Implements IconRequest by returning the precomputed slug path.
        override val iconName: String
            get() = label
    }

    /**
     * Takes its span from the first child only, so an empty childCells list makes first() throw at
     * construction. The children's widths are not summed.
     */
    public data class MultiCell(
        val childCells: List<Cell>,
        val orientation: Orientation = Orientation.VERTICAL,
    ) : Cell(childCells.first().spanCount) {
        public enum class Orientation {
            VERTICAL,
            HORIZONTAL,
        }
    }

    public data class SingleGameResultCell(public val result: OutcomeResult) : Cell(spanCount = 1)

    /**
     * Always spans three columns, however many results the list holds.
     */
    public data class LastGamesCell(public val lastGames: List<OutcomeResult>) : Cell(3)

    /**
     * Passes Cell's default span of 1 to the base class, but overrides spanCount, so reads return
     * the value given here.
     */
    public data class ScoreWithResultCell(
        public val score: String,
        public val result: OutcomeResult,
        override val spanCount: Int
    ) : Cell()
}
