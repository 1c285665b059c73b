package league

import androidx.room.TypeConverter

class ListConverter
{
    // A null column stays null and an empty one gives no names; otherwise the text is split on ';'.
    @TypeConverter
    fun splitToList(value: String?): List<String>? {
        return value?.let { if (it.isEmpty()) emptyList() else it.split(";") }
    }

    @TypeConverter
    fun joinToString(value: List<String>?): String? {
        return value?.joinToString(separator = ";")
    }

}
