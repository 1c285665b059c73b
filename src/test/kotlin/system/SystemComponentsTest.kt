/*
 * Reaches the manifest's components only through framework entry points: a broadcast addressed to
 * this package, a FileProvider URI read back through the content resolver, and an insert and
 * queries on the device-token provider. Robolectric shadows supply the uid-to-package mapping and
 * the calling uid that the token provider checks. Each test stands alone and shares only the
 * application.
 */
package system

import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Looper
import android.os.Process
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import app.di.StringIds
import cz.garrimex.sazkabet.splash.SplashActivity
import coil.Coil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder
import org.robolectric.shadows.ShadowToast
import start.AppTestRunner
import java.io.File

/**
 * The manifest's receiver and providers, called as Android calls them: the install receiver after
 * the app is replaced, the APK provider handing the installer a downloaded file, the
 * device-token provider for the sister apps.
 */
@RunWith(AppTestRunner::class)
class SystemComponentsTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun forgetTheAppsImageLoader() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    @Test
    fun afterTheAppIsReplacedTheReceiverStartsTheSplashAgain() {
        // setPackage keeps the broadcast to this app's receivers; idling the main looper runs the
        // receiver before the started activity and the toast are checked.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals(app.getString(StringIds.packageReplacedMessage), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theApkProviderHandsOutTheDownloadedFile() {
        // mkdirs is needed because the update folder may not exist yet; getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        val apk = File(app.filesDir, "update/app.apk").apply { parentFile?.mkdirs(); writeBytes(byteArrayOf(0x50, 0x4b, 3, 4)) }
        val uri = FileProvider.getUriForFile(app, "cz.garrimex.sazkabet.apk-provider", apk)

        assertEquals("content", uri.scheme)
        // Reading through the resolver must give back exactly the bytes written, proving the URI
        // resolves to that file.
        assertArrayEquals(apk.readBytes(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }

    @Test
    fun theDeviceTokenIsKeptForTheAllowedAppsAndRefusedToOthers() {
        FakeAndroidKeyStore.install()
        val tokens = Uri.parse("content://cz.garrimex.sazkabet.lansaro.provider/device_token")
        // Maps this process's uid to this app's package, so the provider sees its own app as the
        // caller and accepts both the insert and the query.
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        app.contentResolver.insert(tokens, ContentValues().apply { put("device_token", "trusted-42") })
        val token = app.contentResolver.query(tokens, null, null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        assertEquals("trusted-42", token)

        // A uid one above this process's, mapped to a foreign package and set as the calling uid,
        // makes the same query look like another app's and must throw SecurityException.
        val otherUid = Process.myUid() + 1
        shadowOf(app.packageManager).setPackagesForUid(otherUid, "com.example.other")
        ShadowBinder.setCallingUid(otherUid)
        try {
            assertThrows(SecurityException::class.java) { app.contentResolver.query(tokens, null, null, null, null) }
        } finally {
            // Resetting in finally keeps the foreign calling uid from leaking into later tests,
            // even when the assertion fails.
            ShadowBinder.reset()
        }
    }
}
