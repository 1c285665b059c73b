package provider

import app.seltemex.lifecycle.SelteMexBinder
import app.seltemex.lifecycle.SelteMexBinding

object SharedProvider {
    /**
     * Each call returns a new SelteMexBinder, so no instance is shared.
     */
    fun createFactory(): SelteMexBinding {
        return SelteMexBinder()
    }
}
