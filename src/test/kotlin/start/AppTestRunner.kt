package start

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import kotlin.coroutines.ContinuationInterceptor

/**
 * Robolectric's runner, creating the manifest's content providers before App.onCreate as Android
 * does (Robolectric leaves that off for tests): Firebase's init provider initialises the default
 * FirebaseApp before App's injection asks for Firebase. Every test that starts the app runs with it.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = sandbox.javaClass.getMethod("getTestEnvironment").invoke(sandbox)
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        bootstrappedMethod.declaringClass.classLoader.loadClass(ComposeDispatch::class.java.name).getMethod("resume").invoke(null)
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
