/*
 * Drives the popup-banner fetch use case directly against the stub server, changing the server's
 * "popups" list between calls and checking what each call returns. The use case is built by hand
 * from a Retrofit client on the stub server's base URL, the seen-banner DAO of the app's
 * popup-banner database and an IO, Main and Default dispatcher set. Each fetch goes through await,
 * which keeps the main looper turning until the coroutine finishes. The cleanup empties the list
 * again, so later tests meet a server with no popups.
 */
package system

import app.events.PopupBannerModule
import app.network.NetworkModule
import app.settings.DispatcherSet
import banner.BannersDataSource
import banner.BannersServiceFactory
import coil.Coil
import cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.FetchPopupBannerUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.moshi.MoshiConverterFactory
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer

/**
 * When the app-event queue gets a popup: the marketing popup banner that the server runs is offered
 * once for each banner id, a new banner again; with none running, nothing.
 */
@RunWith(AppTestRunner::class)
class PopupConditionsTest {

    /**
     * Writes to this map change what the stub server answers from then on, which is how the test
     * switches banners between fetches.
     */
    @Suppress("UNCHECKED_CAST")
    private fun content() = StubServer.state.content.raw as MutableMap<String, Any?>

    private fun popup(id: String) = mapOf("id" to id, "image" to "$id.png", "link" to "https://example.test/$id")

    /** Runs [block] off the main thread while the main looper turns (the banner's image loads on it). */
    private fun <T> await(block: suspend () -> T): T {
        // The block runs on an IO coroutine so the main thread stays free for pumpUntil to turn
        // its looper; blocking the main thread would stall work posted to it.
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        // check throws IllegalStateException and fails the test if the fetch is not done within
        // the limit passed to pumpUntil.
        check(AppRun.pumpUntil(30) { result.isCompleted })
        // The deferred has already completed, so runBlocking does not wait here; await only hands
        // back the value or rethrows the block's exception.
        return runBlocking { result.await() }
    }

    @After
    fun restore() {
        Coil.reset()
        content()["popups"] = emptyList<Any>()
    }

    @Test
    fun aPopupBannerIsOfferedOnceForEachBannerTheServerRuns() {
        StubServer.start()
        val context = RuntimeEnvironment.getApplication()
        val retrofit = Retrofit.Builder().baseUrl(StubServer.baseUrl).client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(NetworkModule.createMoshi())).build()
        // The DAO remembers the banner ids already offered, and its database outlives each single
        // fetch, so a later call can tell a seen banner from a new one.
        val fetch = FetchPopupBannerUseCase(
            bannersDataSource = BannersDataSource(BannersServiceFactory.createService(retrofit)),
            seenPopupBannerDao = PopupBannerModule.provideDao(PopupBannerModule.provideDatabase(context)),
            applicationContext = context,
            dispatchersProvider = DispatcherSet(Dispatchers.IO, Dispatchers.Main, Dispatchers.Default),
        )

        // With no banner running the fetch yields null; pb-1 is then offered once, the repeat of
        // pb-1 yields null because its id is recorded as seen, and the new id pb-2 is offered
        // again.
        assertNull(await { fetch() })
        content()["popups"] = listOf(popup("pb-1"))
        assertEquals("pb-1", await { fetch() }?.id)
        assertNull(await { fetch() })
        content()["popups"] = listOf(popup("pb-2"))
        assertEquals("https://example.test/pb-2", await { fetch() }?.targetUrl)
    }
}
