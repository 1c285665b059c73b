/*
 * Stand-in for the native "sqliteJni" library that androidx.sqlite's bundled driver loads: its AAR
 * ships it built for Android only, and no registry here serves it for this machine. The same JNI
 * functions, over this machine's SQLite (Debian's libsqlite3). Errors throw the
 * android.database.SQLException the driver's callers expect.
 */
#include <jni.h>
#include <sqlite3.h>
#include <stdint.h>
#include <stdio.h>

#define PTR(p) ((void *)(intptr_t)(p))

static void throw_error(JNIEnv *env, int code, const char *message) {
    char text[512];
    snprintf(text, sizeof text, "Error code: %d, message: %s", code, message ? message : "");
    jclass type = (*env)->FindClass(env, "android/database/SQLException");
    if (type) (*env)->ThrowNew(env, type, text);
}

static void throw_db(JNIEnv *env, sqlite3 *db, int code) {
    throw_error(env, code, db ? sqlite3_errmsg(db) : sqlite3_errstr(code));
}

static int check_column(JNIEnv *env, sqlite3_stmt *stmt, jint index) {
    if (index < 0 || index >= sqlite3_column_count(stmt)) {
        throw_error(env, SQLITE_RANGE, "column index out of range");
        return 0;
    }
    return 1;
}

#define DRIVER(name) Java_androidx_sqlite_driver_bundled_BundledSQLiteDriverKt_##name
#define CONNECTION(name) Java_androidx_sqlite_driver_bundled_BundledSQLiteConnectionKt_##name
#define STATEMENT(name) Java_androidx_sqlite_driver_bundled_BundledSQLiteStatementKt_##name

JNIEXPORT jint JNICALL DRIVER(nativeThreadSafeMode)(JNIEnv *env, jclass c) { return sqlite3_threadsafe(); }

JNIEXPORT jlong JNICALL DRIVER(nativeOpen)(JNIEnv *env, jclass c, jstring name, jint flags) {
    const char *path = (*env)->GetStringUTFChars(env, name, NULL);
    sqlite3 *db = NULL;
    int rc = sqlite3_open_v2(path, &db, flags, NULL);
    (*env)->ReleaseStringUTFChars(env, name, path);
    if (rc != SQLITE_OK) {
        throw_db(env, db, rc);
        sqlite3_close_v2(db);
        return 0;
    }
    sqlite3_extended_result_codes(db, 1);
    return (jlong)(intptr_t)db;
}

JNIEXPORT jboolean JNICALL CONNECTION(nativeInTransaction)(JNIEnv *env, jclass c, jlong db) {
    return !sqlite3_get_autocommit(PTR(db));
}

JNIEXPORT jlong JNICALL CONNECTION(nativePrepare)(JNIEnv *env, jclass c, jlong db, jstring sql) {
    const jchar *text = (*env)->GetStringChars(env, sql, NULL);
    jsize length = (*env)->GetStringLength(env, sql);
    sqlite3_stmt *stmt = NULL;
    int rc = sqlite3_prepare16_v2(PTR(db), text, length * 2, &stmt, NULL);
    (*env)->ReleaseStringChars(env, sql, text);
    if (rc != SQLITE_OK) { throw_db(env, PTR(db), rc); return 0; }
    return (jlong)(intptr_t)stmt;
}

JNIEXPORT void JNICALL CONNECTION(nativeLoadExtension)(JNIEnv *env, jclass c, jlong db, jstring file, jstring entry) {
    throw_error(env, SQLITE_ERROR, "extensions are not loaded here");
}

JNIEXPORT void JNICALL CONNECTION(nativeClose)(JNIEnv *env, jclass c, jlong db) { sqlite3_close_v2(PTR(db)); }

static void check_bind(JNIEnv *env, sqlite3_stmt *stmt, int rc) {
    if (rc != SQLITE_OK) throw_db(env, sqlite3_db_handle(stmt), rc);
}

JNIEXPORT void JNICALL STATEMENT(nativeBindBlob)(JNIEnv *env, jclass c, jlong s, jint i, jbyteArray value) {
    jsize size = (*env)->GetArrayLength(env, value);
    jbyte *bytes = (*env)->GetByteArrayElements(env, value, NULL);
    int rc = sqlite3_bind_blob(PTR(s), i, bytes, size, SQLITE_TRANSIENT);
    (*env)->ReleaseByteArrayElements(env, value, bytes, JNI_ABORT);
    check_bind(env, PTR(s), rc);
}

JNIEXPORT void JNICALL STATEMENT(nativeBindDouble)(JNIEnv *env, jclass c, jlong s, jint i, jdouble value) {
    check_bind(env, PTR(s), sqlite3_bind_double(PTR(s), i, value));
}

JNIEXPORT void JNICALL STATEMENT(nativeBindLong)(JNIEnv *env, jclass c, jlong s, jint i, jlong value) {
    check_bind(env, PTR(s), sqlite3_bind_int64(PTR(s), i, value));
}

JNIEXPORT void JNICALL STATEMENT(nativeBindText)(JNIEnv *env, jclass c, jlong s, jint i, jstring value) {
    const jchar *text = (*env)->GetStringChars(env, value, NULL);
    jsize length = (*env)->GetStringLength(env, value);
    int rc = sqlite3_bind_text16(PTR(s), i, text, length * 2, SQLITE_TRANSIENT);
    (*env)->ReleaseStringChars(env, value, text);
    check_bind(env, PTR(s), rc);
}

JNIEXPORT void JNICALL STATEMENT(nativeBindNull)(JNIEnv *env, jclass c, jlong s, jint i) {
    check_bind(env, PTR(s), sqlite3_bind_null(PTR(s), i));
}

JNIEXPORT jboolean JNICALL STATEMENT(nativeStep)(JNIEnv *env, jclass c, jlong s) {
    int rc = sqlite3_step(PTR(s));
    if (rc == SQLITE_ROW) return JNI_TRUE;
    if (rc != SQLITE_DONE) throw_db(env, sqlite3_db_handle(PTR(s)), rc);
    return JNI_FALSE;
}

JNIEXPORT jbyteArray JNICALL STATEMENT(nativeGetBlob)(JNIEnv *env, jclass c, jlong s, jint i) {
    if (!check_column(env, PTR(s), i)) return NULL;
    const void *blob = sqlite3_column_blob(PTR(s), i);
    int size = sqlite3_column_bytes(PTR(s), i);
    jbyteArray array = (*env)->NewByteArray(env, size);
    if (size > 0) (*env)->SetByteArrayRegion(env, array, 0, size, blob);
    return array;
}

JNIEXPORT jdouble JNICALL STATEMENT(nativeGetDouble)(JNIEnv *env, jclass c, jlong s, jint i) {
    return check_column(env, PTR(s), i) ? sqlite3_column_double(PTR(s), i) : 0;
}

JNIEXPORT jlong JNICALL STATEMENT(nativeGetLong)(JNIEnv *env, jclass c, jlong s, jint i) {
    return check_column(env, PTR(s), i) ? sqlite3_column_int64(PTR(s), i) : 0;
}

JNIEXPORT jstring JNICALL STATEMENT(nativeGetText)(JNIEnv *env, jclass c, jlong s, jint i) {
    if (!check_column(env, PTR(s), i)) return NULL;
    const jchar *text = sqlite3_column_text16(PTR(s), i);
    int bytes = sqlite3_column_bytes16(PTR(s), i);
    return (*env)->NewString(env, text ? text : (const jchar *)u"", text ? bytes / 2 : 0);
}

JNIEXPORT jint JNICALL STATEMENT(nativeGetColumnCount)(JNIEnv *env, jclass c, jlong s) {
    return sqlite3_column_count(PTR(s));
}

JNIEXPORT jstring JNICALL STATEMENT(nativeGetColumnName)(JNIEnv *env, jclass c, jlong s, jint i) {
    if (!check_column(env, PTR(s), i)) return NULL;
    return (*env)->NewStringUTF(env, sqlite3_column_name(PTR(s), i));
}

JNIEXPORT jint JNICALL STATEMENT(nativeGetColumnType)(JNIEnv *env, jclass c, jlong s, jint i) {
    return check_column(env, PTR(s), i) ? sqlite3_column_type(PTR(s), i) : 0;
}

JNIEXPORT void JNICALL STATEMENT(nativeReset)(JNIEnv *env, jclass c, jlong s) { sqlite3_reset(PTR(s)); }

JNIEXPORT void JNICALL STATEMENT(nativeClearBindings)(JNIEnv *env, jclass c, jlong s) { sqlite3_clear_bindings(PTR(s)); }

JNIEXPORT void JNICALL STATEMENT(nativeClose)(JNIEnv *env, jclass c, jlong s) { sqlite3_finalize(PTR(s)); }
