package app.velderio.favourites

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import ui.base2.HiltBindingFragment
import kotlin.reflect.KClass

/**
 * Base for FavouritesLeaguesFragment, which has no fields to inject: Hilt's context and
 * ViewModel factory.
 */
abstract class BaseRetryRecyclerFragment<DB : ViewDataBinding, VM : ViewModel>(
    layoutRes: Int,
    viewModelType: KClass<VM>,
) : HiltBindingFragment<DB, VM>(layoutRes, viewModelType)
