/*
 * Gives EventListFragment's base class its injection step: inject hands the fragment to
 * EventListEntryPoint.
 */
package eventlist

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import ui.base2.HiltBindingFragment
import kotlin.reflect.KClass

/**
 * The base Hilt generates for EventListFragment (@AndroidEntryPoint): injects it through
 * EventListEntryPoint.
 */
abstract class Hilt_EventListFragment<DB : ViewDataBinding, VM : ViewModel>(
    layoutId: Int,
    viewModelClass: KClass<VM>,
) : HiltBindingFragment<DB, VM>(layoutId, viewModelClass) {

    /**
     * Either cast throws ClassCastException if the component does not implement the entry point or
     * if the instance is not an EventListFragment.
     */
    override fun inject(component: Any) {
        (component as EventListEntryPoint).injectEventListFragment(this as EventListFragment)
    }
}
