package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cz.garrimex.sazkabet.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/** Starts the app as Android would (App, then the launcher's SplashActivity) against the stand-in server. */
object AppRun {

    /** Runs the main looper, in steps of virtual and real time, until [done] holds or [seconds] pass. */
    fun pumpUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The launcher activity, created, started and resumed, with the stand-in server running. */
    fun splash(): ActivityController<SplashActivity> {
        StubServer.start()
        return Robolectric.buildActivity(SplashActivity::class.java).setup()
    }

    /** Waits for the splash to start its next activity and returns that intent. */
    fun nextActivity(splash: Activity): Intent? {
        var next: Intent? = null
        pumpUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        return next
    }

    /** Every text shown in the view tree, top to bottom. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Prints the texts on the activity's screen and writes its screenshot to target/start/[name].png. */
    fun show(name: String, activity: Activity) {
        println("== $name: " + texts(activity.window.decorView).joinToString(" | "))
        screenshot(activity, File("target/start/$name.png"))
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
