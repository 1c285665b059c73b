package start

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import app.di.AppGraph
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.internal.bytecode.Sandbox
import stubs.host.ShadowPdfRenderer
import stubs.host.ShadowWebViewFrame
import java.lang.reflect.Method
import kotlin.coroutines.ContinuationInterceptor

/**
 * Robolectric's runner, creating the manifest's content providers before App.onCreate as Android
 * does (Robolectric leaves that off for tests): Firebase's init provider initialises the default
 * FirebaseApp before App's injection asks for Firebase. Every test that starts the app runs with it.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /** The host's parts that Robolectric lacks, stood in for in stubs/host: the PDF renderer, the WebView's frame. */
    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> =
        super.getExtraShadows(method) + arrayOf(ShadowPdfRenderer::class.java, ShadowPdfRenderer.ShadowPage::class.java, ShadowWebViewFrame::class.java)

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = sandbox.javaClass.getMethod("getTestEnvironment").invoke(sandbox)
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        bootstrappedMethod.declaringClass.classLoader.loadClass(ComposeDispatch::class.java.name).getMethod("resume").invoke(null)
        bootstrappedMethod.declaringClass.classLoader.loadClass(SnackbarQueue::class.java.name).getMethod("forget").invoke(null)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        bootstrappedMethod.declaringClass.classLoader.loadClass(AppEnd::class.java.name).getMethod("stop").invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }
}

/**
 * A test's app ends with its test, as its process would. The sports websocket's dispatch loop runs
 * on the IO dispatcher, which the whole JVM shares, until its client's scope ends: left running, each
 * started app holds one IO thread more, until none is left for the next app's data stores.
 */
object AppEnd {
    @JvmStatic
    fun stop() {
        val app = RuntimeEnvironment.getApplication() as? GeneratedComponentManager<*> ?: return
        val graph = system.appGraph(app as Application)
        val client = AppGraph::class.java.getDeclaredField("webSocketClient\$delegate").apply { isAccessible = true }.get(graph) as Lazy<*>
        if (!client.isInitialized()) return
        val scope = client.value!!.javaClass.getDeclaredField("scope").apply { isAccessible = true }.get(client.value)
        (scope as CoroutineScope).cancel()
    }
}

/**
 * Compose's main-thread dispatcher lives as long as the JVM, an app only as long as its test. A test
 * that ends with a dispatch posted leaves it marked as scheduled, while Robolectric's reset drops the
 * message that would have run it: it never runs again, and the next app's compositions start no
 * effect (the splash then waits for its animation for ever). Each test hands the dispatcher its
 * dropped callback again, as the looper would have run it.
 */
object ComposeDispatch {
    @JvmStatic
    fun resume() {
        val type = AndroidUiDispatcher::class.java
        fun field(name: String, of: Any?) = type.getDeclaredField(name).apply { isAccessible = true }.get(of)
        if (!(field("Main\$delegate", null) as Lazy<*>).isInitialized()) return
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        if (field("scheduledTrampolineDispatch", dispatcher) == true || field("scheduledFrameDispatch", dispatcher) == true) {
            val callback = field("dispatchCallback", dispatcher)
            Handler(Looper.getMainLooper()).post(callback as Runnable)
            dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        }
    }
}

/**
 * The snackbars' manager lives as long as the JVM, a snackbar only as long as its test: a test that
 * ends with a snackbar shown leaves it current with its timeout dropped by Robolectric's reset, and
 * every later app's snackbar waits behind it for ever. Each test starts with a new manager.
 */
object SnackbarQueue {
    @JvmStatic
    fun forget() {
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }
}
