/*
 * getContext, onAttach and onGetLayoutInflater all reach the component through one manager. The
 * context wrapper is built once and cached, while the inflater gets a fresh wrapper on every call.
 */
package redirection

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import composeui.BaseComposeDialogFragment
import cz.garrimex.sazkabet.velderio.sports.ui.redirection.SportDetailRedirectionDialog
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import sportredirection.SportRedirectionEntryPoint

/**
 * Base for SportDetailRedirectionDialog, a compose dialog: wraps the context and the inflater like
 * Hilt's generated base, injects once on attach through SportRedirectionEntryPoint and hands out
 * the ViewModel factory of the fragment component. The subclass must be
 * SportDetailRedirectionDialog.
 */
abstract class AppHeadersProvider : BaseComposeDialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Created on first use; after that, every call shares this one manager.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var contextWrapper: ContextWrapper? = null
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        // Before attach there is no host context, so null is returned and nothing is cached.
        if (super.getContext() == null) return null
        // Later calls reuse the cached wrapper instead of building another.
        return contextWrapper ?: FragmentComponentManager.createContextWrapper(super.getContext(), this)
            .also { contextWrapper = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag stops a second attach of the same instance from injecting the fields again.
        if (!injected) {
            injected = true
            (generatedComponent() as SportRedirectionEntryPoint)
                .injectSportDetailRedirectionDialog(this as SportDetailRedirectionDialog)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Unlike getContext, this wraps again on each call, around the inflater passed in.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * The default factory is wrapped so that ViewModels come from the fragment's component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
