/*
 * Wraps eight injected APIs behind one entry point. start and stop forward straight to the core
 * API. Construction builds a controller around each remaining API, with the user and session APIs
 * sharing one UserController. Only user and preferences are public; the other controllers and the
 * core settings stay private.
 */
package app.facade

import app.core.CoreSettings
import com.smartlook.I0_2
import com.smartlook.U_2
import com.smartlook.e6_2
import com.smartlook.f6_2
import com.smartlook.i2_2
import com.smartlook.j7_2
import com.smartlook.k1_2
import com.smartlook.m0_2
import com.smartlook.q_2

class AnalyticsFacade(
    private val coreApi: I0_2,
    userApi: q_2,
    sessionApi: U_2,
    setupConfigurationApi: f6_2,
    preferencesApi: j7_2,
    stateApi: k1_2,
    logApi: i2_2,
    sensitivityApi: e6_2
) {

    fun start() {
        coreApi.start()
    }

    fun stop() {
        coreApi.g()
    }

    val user: UserController = UserController(userApi, sessionApi)

    private val project: SetupConfigController = SetupConfigController(setupConfigurationApi)

    val preferences: PreferencesController = PreferencesController(preferencesApi)

    private val state: StateController = StateController(stateApi)

    private val logs: LogController = LogController(logApi)

    private val sensitivity: SensitivityController = SensitivityController(sensitivityApi)

    /**
     * Read once from coreApi during construction, after the controllers above, so this reference
     * stays fixed for the facade's lifetime.
     */
    private val coreSettings: CoreSettings = coreApi.k()

    companion object {
        // The shared instance is provided by com.smartlook.m0_2
        fun getInstance(): AnalyticsFacade {
            return m0_2.a_5.f()
        }
    }
}
