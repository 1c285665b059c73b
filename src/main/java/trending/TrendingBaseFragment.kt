package trending

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import ui.base2.HiltBindingFragment
import kotlin.reflect.KClass

/**
 * Base for TrendingFragment: injects it through TrendingEntryPoint. The subclass must be
 * TrendingFragment.
 */
abstract class TrendingBaseFragment<DB : ViewDataBinding, VM : ViewModel>(
    layoutResId: Int,
    viewModelClass: KClass<VM>,
) : HiltBindingFragment<DB, VM>(layoutResId, viewModelClass) {

    override fun inject(component: Any) {
        (component as TrendingEntryPoint).injectTrendingFragment(this as TrendingFragment)
    }
}
