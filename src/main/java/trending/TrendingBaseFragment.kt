package trending

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.base2.BindingFragment
import kotlin.reflect.KClass

/**
 * Base for TrendingFragment: wraps the context and the inflater like Hilt's generated fragment
 * base, injects once on attach through TrendingEntryPoint and hands out the ViewModel factory of
 * the fragment component. The subclass must be TrendingFragment.
 */
abstract class TrendingBaseFragment<DB : ViewDataBinding, VM : ViewModel>(
    layoutResId: Int,
    viewModelClass: KClass<VM>,
) : BindingFragment<DB, VM>(layoutResId, viewModelClass), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var contextWrapper: ContextWrapper? = null
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        if (super.getContext() == null) return null
        return contextWrapper ?: FragmentComponentManager.createContextWrapper(super.getContext(), this)
            .also { contextWrapper = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as TrendingEntryPoint).injectTrendingFragment(this as TrendingFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
