package trending

/**
 * TrendingBaseFragment casts its fragment component to this type to inject TrendingFragment.
 */
interface TrendingEntryPoint {
    fun injectTrendingFragment(trendingFragment: TrendingFragment)
}
