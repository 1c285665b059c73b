/*
 * Base activity that inflates a data-binding layout and gives it a view model. Subclasses pass the
 * layout id and the view model class, and onCreate sets the content view, then binds the view
 * model under layoutResId. observe and observeEvent subscribe to LiveData for this activity's
 * lifecycle, and observeEvent unwraps Event values through EventObserver.
 */
package ui.base

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import cz.garrimex.sazkabet.ui.BR
import ui.event.Event
import ui.event.EventObserver
import kotlin.reflect.KClass

abstract class BaseBindingActivity<DB : ViewDataBinding, VM : ViewModel>(
    private val layoutId: Int,
    viewModelClass: KClass<VM>
): AppCompatActivity() {
    protected lateinit var binding: DB

    /**
     * Created on first access from this activity's ViewModelStore, so it survives configuration
     * changes.
     */
    protected open val viewModel: VM by ViewModelLazy(
        viewModelClass,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    // Binding variable id under which the view model is set
    protected open val layoutResId: Int
        get() = BR.viewModel

    //region OBSERVABLE SETTING
    fun <T> observeEvent(liveData: LiveData<Event<T>>, observeFun: (T)-> Unit) {
        liveData.observe(
            this,
            EventObserver { observeFun(it) }
        )
    }

    fun <T> observe(liveData: LiveData<T>, observeFun: (T)-> Unit) {
        liveData.observe(this, Observer<T> {
            observeFun(it)
        })
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Reading binding before this line throws, since it is lateinit.
        binding = DataBindingUtil.setContentView(this, layoutId)
        // Lets LiveData used in layout expressions update the views.
        binding.lifecycleOwner = this
        binding.setVariable(layoutResId, viewModel)
    }
}
