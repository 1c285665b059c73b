/*
 * Exposes the stored device token as a read-only cursor with one row and one column named
 * "device_token". Values are not cached: getString and isNull fetch the shared DeviceTokenStore
 * each time, so reads reflect whatever token is stored at that moment. The numeric getters always
 * throw.
 */
package devicetoken

import android.content.Context
import android.database.AbstractCursor

class DeviceTokenCursor(private val context: Context) : AbstractCursor() {
    override fun getColumnNames(): Array<String> {
        return arrayOf("device_token")
    }

    override fun getCount(): Int {
        return 1
    }

    /**
     * A missing token throws NoSuchElementException instead of returning null, so callers should
     * check isNull first.
     */
    override fun getString(column: Int): String {
        if (columnNames[column] != "device_token") {
            throw NoSuchElementException("The given $column is not in DeviceTokenCursor")
        }
        val deviceTokenStore = DeviceTokenStore.getOrCreate(context)
        return deviceTokenStore.token ?: throw NoSuchElementException("The token column is null")
    }

    override fun getShort(column: Int): Short {
        throw UnsupportedOperationException("getShort is not supported")
    }

    override fun getInt(column: Int): Int {
        throw UnsupportedOperationException("getInt is not supported")
    }

    override fun getLong(column: Int): Long {
        throw UnsupportedOperationException("getLong is not supported")
    }

    override fun getFloat(column: Int): Float {
        throw UnsupportedOperationException("getFloat is not supported")
    }

    override fun getDouble(column: Int): Double {
        throw UnsupportedOperationException("getDouble is not supported")
    }

    /**
     * For the token column, this is true until DeviceTokenStore.saveToken has stored a value.
     */
    override fun isNull(column: Int): Boolean {
        return if (columnNames[column] == "device_token") {
            DeviceTokenStore.getOrCreate(context).token == null
        } else {
            true
        }
    }
}
