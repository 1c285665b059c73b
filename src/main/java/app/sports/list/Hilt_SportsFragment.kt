/*
 * Forwards its constructor arguments to HiltBindingFragment unchanged and adds only the injection
 * step.
 */
package app.sports.list

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import sportslist.SportsListEntryPoint
import ui.base2.HiltBindingFragment
import kotlin.reflect.KClass

/**
 * The base Hilt generates for SportsFragment: injects it through SportsListEntryPoint.
 */
abstract class Hilt_SportsFragment<DB : ViewDataBinding, VM : ViewModel>(
    layoutId: Int,
    viewModelClass: KClass<VM>,
) : HiltBindingFragment<DB, VM>(layoutId, viewModelClass) {

    /**
     * The casts throw ClassCastException when the component is not a SportsListEntryPoint or this
     * instance is not a SportsFragment.
     */
    override fun inject(component: Any) {
        (component as SportsListEntryPoint).injectSportsFragment(this as SportsFragment)
    }
}
