package app.sqlite.bundled

import androidx.sqlite.driver.bundled.BundledSQLiteDriverKt
import app.sqlite.SqliteConnection
import app.sqlite.SqliteDriver

/**
 * Triggers that native library loading is performed only at first access to SQLite.
 */
private object NativeLibraryHolder {
    /**
     * Runs once, on first access to the holder. The JVM initializes the object a single time even
     * with concurrent callers.
     */
    init {
        NativeLibrary.loadLibrary("sqliteJni")
    }
}

class BundledDriver : SqliteDriver {

    // 6 is SQLITE_OPEN_READWRITE or SQLITE_OPEN_CREATE
    override fun open(fileName: String) = openConnection(fileName, 6)

    fun openConnection(fileName: String, flags: Int): SqliteConnection {
        // Accessing the holder makes sure the native library is loaded
        val nativeLibrary = NativeLibraryHolder
        // The holder read above must come before this native call, so the library is loaded first.
        return BundledConnection(BundledSQLiteDriverKt.a(fileName, flags))
    }
}
