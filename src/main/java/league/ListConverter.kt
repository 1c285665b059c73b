package league

import androidx.room.TypeConverter

class ListConverter
{
    // A null column stays null; otherwise the text is split on ';'.
    @TypeConverter
    fun splitToList(value: String?): List<String>? {
        return value?.split(";")
    }

    @TypeConverter
    fun joinToString(value: List<String>?): String? {
        return value?.joinToString(separator = ";")
    }

}
