package app.imaging

import app.util.closeQuietly
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer
import java.io.Closeable

/**
 * A [CacheEntry] backed by a [Path] on a [FileSystem].
 *
 * @param fileSystem The filesystem that holds [file].
 * @param closeable Closed together with this entry.
 */
internal class FileCacheEntry(
    file: Path,
    override val fileSystem: FileSystem,
    val diskCacheKey: String?,
    private val closeable: Closeable?,
    override val metadata: CacheEntry.Metadata?,
) : CacheEntry() {

    private var closed = false
    private var source: BufferedSource? = null

    private fun checkNotClosed() = check(!closed) { "closed" }

    /**
     * Synchronized with close(), so reading file throws once the entry is closed.
     */
    @get:Synchronized
    override val file: Path = file
        get() {
            checkNotClosed()
            return field
        }

    override val imageFile: Path
        get() = file

    @Synchronized
    override fun close() {
        // Marked closed first; after this, file and openSource throw IllegalStateException.
        closed = true
        source?.closeQuietly()
        closeable?.closeQuietly()
    }

    @Synchronized
    override fun openSource(): BufferedSource {
        checkNotClosed()
        // Repeated calls return the one cached source, which close() also closes.
        source?.let { return it }
        return fileSystem.source(file).buffer().also { source = it }
    }
}
