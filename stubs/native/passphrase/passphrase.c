/*
 * Stand-in for the password tester's native routine (PasswordTester.testPinByteJNI), which no
 * registry serves: scores a PIN or password by plain rules and answers with the bit flags that
 * PasswordTester reads (0x01 no problem, 0x02 few distinct characters, 0x04 a character repeated
 * three times in a row, 0x08 an ascending or descending run, 0x10 looks like a date, 0x20 one of
 * the most used PINs, 0x40 nothing to test).
 */
#include <jni.h>
#include <string.h>

static const char *const frequent[] = {
    "0000", "1111", "1212", "1234", "2222", "3333", "4321", "4444", "5555", "6666", "7777",
    "8888", "9999", "000000", "111111", "112233", "121212", "123123", "123456", "654321", 0,
};

static int is_digits(const unsigned char *p, int n) {
    for (int i = 0; i < n; i++) {
        if (p[i] < '0' || p[i] > '9') return 0;
    }
    return 1;
}

static int two(const unsigned char *p) { return (p[0] - '0') * 10 + (p[1] - '0'); }

static int looks_like_date(const unsigned char *p, int n) {
    if (!is_digits(p, n)) return 0;
    if (n == 4) {
        int a = two(p), b = two(p + 2), year = a * 100 + b;
        int day_month = a >= 1 && a <= 31 && b >= 1 && b <= 12;
        int month_day = a >= 1 && a <= 12 && b >= 1 && b <= 31;
        return day_month || month_day || (year >= 1900 && year <= 2099);
    }
    if (n == 6) {
        int a = two(p), b = two(p + 2);
        return a >= 1 && a <= 31 && b >= 1 && b <= 12;
    }
    return 0;
}

static int score(const unsigned char *p, int n) {
    if (n <= 0) return 0x40;
    int flags = 0, distinct = 0, seen[256] = {0};
    for (int i = 0; i < n; i++) {
        if (!seen[p[i]]++) distinct++;
    }
    if (distinct * 2 <= n) flags |= 0x02;
    for (int i = 2; i < n; i++) {
        if (p[i] == p[i - 1] && p[i - 1] == p[i - 2]) flags |= 0x04;
    }
    int up = n >= 3, down = n >= 3;
    for (int i = 1; i < n; i++) {
        if (p[i] != p[i - 1] + 1) up = 0;
        if (p[i] != p[i - 1] - 1) down = 0;
    }
    if (up || down) flags |= 0x08;
    if (looks_like_date(p, n)) flags |= 0x10;
    for (int i = 0; frequent[i]; i++) {
        if ((int) strlen(frequent[i]) == n && memcmp(frequent[i], p, n) == 0) flags |= 0x20;
    }
    return flags ? flags : 0x01;
}

JNIEXPORT jint JNICALL
Java_com_braladex_android_passphrasemeter_PasswordTester_testPinByteJNI(JNIEnv *env, jobject self, jbyteArray bytes) {
    (void) self;
    if (bytes == NULL) return 0x40;
    jsize n = (*env)->GetArrayLength(env, bytes);
    jbyte *p = (*env)->GetByteArrayElements(env, bytes, NULL);
    if (p == NULL) return 0x40;
    int result = score((const unsigned char *) p, (int) n);
    (*env)->ReleaseByteArrayElements(env, bytes, p, JNI_ABORT);
    return result;
}
