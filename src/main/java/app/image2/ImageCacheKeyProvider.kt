package app.image2

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking

/**
 * Provides cache keys for image requests based on their type and expiration.
 *
 * @param imageCacheDataSource The data source used for retrieving and saving cached dates.
 */
class ImageCacheKeyProvider(
    private val imageCacheDataSource: ImageCacheDataSource
) {
    /**
     * MONTHS.duration is an estimated month of about 30.44 days. toDays truncates that to 30, so
     * CACHE_DAYS is 90.
     */
    companion object {
        /**
         * Number of days to cache an image.
         */
        private val CACHE_DAYS = ChronoUnit.MONTHS.duration.toDays() * 3
    }

    /**
     * Builds a cache key based on the image URL, icon type, and the current date.
     *
     * @param imageUrl The URL of the image.
     * @param iconType The type of the icon.
     * @param date The current date used for generating the cache key.
     * @return Generated cache key for the specified image and date.
     */
    private fun buildKey(imageUrl: String, iconType: IconType, date: LocalDateTime): String {
        // A LocalDateTime formats without an offset, so LocalDateTime.parse reads it back.
        val formattedDate = DateTimeFormatter.ISO_DATE_TIME.format(date)
        // Renewing the stored date changes every key, so older memory-cache entries stop matching.
        // iconType appears as its uppercase enum name.
        return "$formattedDate/$imageUrl/iconType=$iconType"
    }

    /**
     * Retrieves the cached date from the data source.
     *
     * @return The cached date, or null if none is stored.
     */
    private fun readCachedDate() = runBlocking {
        imageCacheDataSource.getCachedDate()?.let {
            LocalDateTime.parse(it)
        }
    }

    /**
     * Resolves the cache key for a given image URL and icon type.
     *
     * @param imageUrl The URL of the image.
     * @param iconType The type of the icon.
     * @return Resolved cache key.
     */
    private fun resolveKey(imageUrl: String, iconType: IconType): String = (
        readCachedDate().run {
            // A missing or 90-day-old date is replaced by now, which later calls reuse.
            if (isExpired(this)) {
                val currentDate = LocalDateTime.now()
                saveCachedDate(currentDate)
                buildKey(imageUrl, iconType, currentDate)
            } else {
                // Not null here, because isExpired returns true for null.
                buildKey(imageUrl, iconType, this!!)
            }
        })

    /**
     * Determines if the cache is expired based on the cached date.
     *
     * @param cachedDate The date when the image was last cached
     * @return `true` if the cache is expired, `false` otherwise.
     */
    private fun isExpired(cachedDate: LocalDateTime?): Boolean {
        if (cachedDate == null) return true

        val currentDate = LocalDateTime.now()
        // Counts whole days only. For example, 89 days and 23 hours gives 89, which is not
        // expired.
        return ChronoUnit.DAYS.between(cachedDate, currentDate) >= CACHE_DAYS
    }

    /**
     * Saves the given date as the cached date in the data source.
     *
     * @param currentDate The date to be saved.
     */
    private fun saveCachedDate(currentDate: LocalDateTime) = runBlocking {
        imageCacheDataSource.setCachedDate(DateTimeFormatter.ISO_DATE_TIME.format(currentDate))
    }

    /**
     * Provides a cache key for a given image request data.
     *
     * @param data The image request data.
     * @return The cache key for the specified image request, or null if the data type is not supported
     */
    fun keyFor(data: Any?): String? {
        // The key uses name and type, not the mapped URL.
        return when (data) {
            is IconRequest ->
                resolveKey(data.iconName, data.iconType)
            else ->
                null
        }
    }


}
