/*
 * Steps through a prepared statement, binds parameters and reads columns by index. The default
 * readers derive from getLong and getDouble, so readBoolean treats any non-zero value as true and
 * getInt keeps the low 32 bits, e.g. 4294967297 gives 1.
 */
package app.sqlite

interface SqliteStatement : AutoCloseable {
    fun step(): Boolean
    fun reset()

    fun bindNull(index: Int)
    fun bindText(index: Int, value: String)
    fun bindLong(index: Int, value: Long)

    fun getText(index: Int): String
    fun isNull(index: Int): Boolean
    fun getLong(index: Int): Long
    fun getDouble(index: Int): Double

    fun readBoolean(index: Int): Boolean = getLong(index) != 0L
    fun getInt(index: Int): Int = getLong(index).toInt()
    fun getFloat(index: Int): Float = getDouble(index).toFloat()

    fun getColumnCount(): Int
    fun getColumnName(index: Int): String

    fun getColumnNames(): List<String> = (0 until getColumnCount())
        .map { getColumnName(it) }.toList()

    override fun close()
}
