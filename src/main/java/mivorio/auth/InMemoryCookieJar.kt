/*
 * Keeps OkHttp cookies in memory: responses overwrite stored cookies by name, requests receive
 * only cookies matching the URL, and clear empties the store.
 */
package mivorio.auth

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * In-memory [CookieJar] implementation that keeps cookies keyed by their name.
 */
class InMemoryCookieJar : CookieJar {
    private val cookieStore = mutableMapOf<String, Cookie>()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Same-named cookies from different domains overwrite each other.
        cookies.forEach { cookie -> cookieStore[cookie.name] = cookie }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return cookieStore.values.filter { cookie -> cookie.matches(url) }
    }

    fun clear() {
        cookieStore.clear()
    }
}
