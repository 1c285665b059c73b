package ui.base2

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import app.BR
import app.R
import kotlin.reflect.KClass

/**
 * BindingDialogFragment.kt
 *
 * [BindingFragment]와 동일한 MVVM 구조를 DialogFragment에서 사용하기 위한 베이스 클래스.
 *
 * ## 설계 의도
 * - `BindingFragment<DB, VM>`의 Dialog 버전
 * - [onCreateDialog]에서 레이아웃을 바인딩하고, 그 root 를 AlertDialog 의 view 로 사용
 *
 * @param DB   DataBinding 생성 클래스
 * @param VM   ViewModel 타입
 * @param layoutId DataBinding 레이아웃 리소스 ID
 * @param viewModelClass VM의 `KClass` 타입
 */
abstract class BindingDialogFragment<DB : ViewDataBinding, VM : ViewModel>(
    private val layoutId: Int,
    viewModelClass: KClass<VM>
) : DialogFragment() {

    private var _binding: DB? = null
    /**
     * Throws if read before onCreateDialog has inflated the layout or after onDestroyView has
     * cleared it.
     */
    protected val binding: DB get() = _binding!!

    /**
     * Binding variable id that receives viewModel; subclasses override it to bind the view model
     * under another layout variable.
     */
    protected open val themeResId: Int get() = BR.viewModel

    /**
     * The dialogs' ViewModels come from the app's graph, through the activity's Hilt factory, as
     * BindingFragment's do; a dialog's own Hilt base overrides this.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    protected open val viewModel: VM by ViewModelLazy(
        viewModelClass,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * While loading, the dialog can't be dismissed by back or an outside tap.
     */
    protected fun setLoading(isLoading: Boolean) {
        isCancelable = !isLoading
    }

    protected fun <T> observeLiveData(liveData: LiveData<T>, observeFun : (t: T) -> Unit) {
        liveData.observe(viewLifecycleOwner) { observeFun(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // onCreateDialog already ran, so _binding is set here; the lifecycle owner is set here
        // because viewLifecycleOwner cannot be read in onCreateDialog.
        _binding?.setLifecycleOwner(this.viewLifecycleOwner)  // 레이아웃의 LifecycleOwner 를 설정
        return _binding?.root

    }

    override fun onDestroyView() {

        super.onDestroyView()
        // Cleared after super so the dialog's view is not held past the view lifecycle.
        _binding = null

    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No parent is given because the root is handed to the dialog with setView below.
        _binding = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
        _binding?.setVariable(themeResId, viewModel)

        return MaterialAlertDialogBuilder(
            requireContext(),
            R.style.AlertDialogTheme
        )
            .setView(_binding?.root)
            .create()
    }
}
