package start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.navigation3.navigateToIdWithArgsSafely
import cz.garrimex.sazkabet.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/** Starts the app as Android would (App, then the launcher's SplashActivity) against the stand-in server. */
object AppRun {

    /**
     * Runs the main looper, in steps of virtual and real time, until [done] holds or [seconds] pass,
     * both of real and of virtual time: on a busy machine, where each step takes long, the app still
     * gets its seconds.
     */
    fun pumpUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        var virtualMillis = 0L
        while (System.currentTimeMillis() < end || virtualMillis < seconds * 1000L) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            virtualMillis += 100
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * The launcher activity, created, started and resumed, with the stand-in server running; [extras]
     * are those a tapped notification hands the launcher.
     */
    fun splash(extras: Bundle? = null): ActivityController<SplashActivity> {
        StubServer.start()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        return Robolectric.buildActivity(SplashActivity::class.java, extras?.let { launch.putExtras(it) }).setup()
    }

    /** Waits for the splash to start its next activity and returns that intent. */
    fun nextActivity(splash: Activity): Intent? {
        var next: Intent? = null
        pumpUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        return next
    }

    /**
     * The app from the launcher to the activity its splash starts (MainActivity), created with the
     * splash's intent, started and resumed.
     */
    fun main(splash: ActivityController<SplashActivity> = splash()): ActivityController<out Activity> {
        val intent = checkNotNull(nextActivity(splash.get())) { "the splash started no activity" }
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().also { pumpUntil(2) { false } }
    }

    /** Delivers a deep link (exampleapp://home/...) to the running main activity as the system does: onNewIntent. */
    fun openDeepLink(main: ActivityController<out Activity>, uri: String) {
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(main.get().packageName))
        pumpUntil(2) { false }
    }

    /** Navigates the main graph to [destination] with [args], through the app's own helper. */
    fun navigate(activity: Activity, destination: Int, args: Bundle? = null) {
        Navigation.findNavController(activity, res.R.id.navHostFragmentMain).navigateToIdWithArgsSafely(destination, args)
        pumpUntil(2) { false }
    }

    /**
     * Recreates the activity as after a rotation, the shown screen and its pages coming back from their saved state;
     * once [waitFor] finds the new activity ready, the shown fragment's one page of type [T], or an error where it
     * holds none or several (a pager with no id saves no state and keeps hidden copies).
     */
    inline fun <reified T : Fragment> recreatedPage(main: ActivityController<out Activity>, waitFor: (Activity) -> Boolean): T {
        main.recreate()
        check(waitFor(main.get())) { "the recreated screen did not show" }
        return shownFragment(main.get())!!.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** The fragment the main activity's nav host shows. */
    fun shownFragment(activity: Activity): Fragment? =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(res.R.id.navHostFragmentMain)
            ?.childFragmentManager?.primaryNavigationFragment

    /** Every text shown in the view tree, top to bottom. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A finger on the middle of [view] as it shows: the window hands the touch to whatever view lies on top there;
     * then the app runs for [settle] seconds.
     */
    fun tap(activity: Activity, view: View, settle: Int = 2) {
        val at = Rect().also { view.getGlobalVisibleRect(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.exactCenterX(), at.exactCenterY(), 0))
        }
        pumpUntil(settle) { false }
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
