/*
 * Keeps rendered page bitmaps by page position and evicts the oldest first. It does this with a
 * map for lookup and a FIFO queue of positions. A running byte total is checked against a 100 MiB
 * cap.
 */
package app.pdf.render

import android.graphics.Bitmap
import java.util.HashMap
import java.util.LinkedList
import java.util.Queue

class BitmapCache {
    /**
     * 104,857,600 bytes.
     */
    private val maxBytes = 100 * 1024 * 1024
    private val bitmaps = HashMap<Int, Bitmap>()
    private val insertionOrder: Queue<Int> = LinkedList<Int>()
    private var totalBytes = 0

    fun contains(position: Int) : Boolean = bitmaps[position] != null

    operator fun get(position: Int): Bitmap? = bitmaps[position]

    fun put(position: Int, bitmap: Bitmap) {
        // A position that is already cached is ignored, so the first bitmap stored for it stays.
        if(bitmaps[position] == null) {
            // The cap is checked before the new bitmap is added, so the total can exceed it until
            // the next put. For example, 1080x1920 ARGB_8888 bitmaps take 8,294,400 bytes each.
            // Thirteen of them total 107,827,200 bytes, so the fourteenth put first evicts one,
            // down to 99,532,800 bytes.
            while (totalBytes > maxBytes) {
                evictOldest()
            }
            insertionOrder.offer(position)
            bitmaps[position] = bitmap
            totalBytes += bitmap.byteCount
        }
    }

    /**
     * Removes the queue head, so eviction follows insertion order, not last access.
     */
    private fun evictOldest() {
        val removePos = insertionOrder.poll()
        val removed = bitmaps[removePos]!!
        totalBytes -= removed.byteCount
        bitmaps.remove(removePos)
    }
}
