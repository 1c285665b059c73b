package download

/**
 * Bytes of the APK written so far out of the whole; total is -1 while the server sends no length.
 */
data class DownloadProgress(val current: Long, val total: Long) {
    /**
     * Whole percent done, 0 while the total is unknown.
     */
    val percent: Int
        get() = if (total > 0) (current * 100 / total).toInt() else 0
}
