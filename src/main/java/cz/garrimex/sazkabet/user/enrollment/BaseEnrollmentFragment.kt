package cz.garrimex.sazkabet.user.enrollment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import ui.base2.BindingFragment

/**
 * The enrollment screens' base: a binding screen whose title is the action bar's.
 */
abstract class BaseEnrollmentFragment<DB : ViewDataBinding, VM : ViewModel>(
    layoutId: Int,
    viewModelClass: KClass<VM>,
) : BindingFragment<DB, VM>(layoutId, viewModelClass) {

    protected fun setToolbarTitle(title: String) = setTitle(title)

    protected fun isBindingAvailable() = isBound
}
