package ui.base2

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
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
import ui.event.Event
import ui.event.EventObserver

/**
 * BackPressDialogFragment.kt
 *
 * DataBinding 과 ViewModel 을 사용하며 백 키 입력을 직접 처리하는 DialogFragment 베이스 클래스.
 *
 * ## 설계 의도
 * - 백 키(ACTION_UP) 입력 시 다이얼로그를 닫지 않고 콜백을 호출
 * - [Event] 로 감싼 LiveData 를 [EventObserver] 로 구독하여 이미 처리된 이벤트는 다시 처리하지 않음
 *
 * @param DB   DataBinding 생성 클래스
 * @param VM   ViewModel 타입
 * @param layoutId DataBinding 레이아웃 리소스 ID
 * @param viewModelClass VM의 KClass 타입
 */
open class BackPressDialogFragment<DB : ViewDataBinding, VM : ViewModel>
(
    private val layoutId: Int,
    viewModelClass: KClass<VM>
) : DialogFragment() {

    private var _binding: DB? = null
    protected val binding: DB get() = _binding!!

    protected open val themeResId: Int get() = BR.viewModel

    protected open val viewModel: VM by ViewModelLazy(
        viewModelClass,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * When null, the back key is still consumed and nothing else happens.
     */
    private var backPressCallback: (() -> Unit)? = null

    /**
     * Unlike the other bases, this takes Event-wrapped LiveData and unwraps it through
     * EventObserver; call it only after onCreateView.
     */
    protected fun <T> observeLiveData(liveData: LiveData<Event<T>>, observeFun : (t: T) -> Unit) {
        liveData.observe(viewLifecycleOwner, EventObserver { observeFun(it) })
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {

        super.onCreate(savedInstanceState)

        // Must run before onCreateDialog, which reads the style through theme.
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DataBinding 사용. 매 프래그먼트 별로 관리되는 Binding
        _binding = DataBindingUtil.inflate(inflater, layoutId, null, false)
        // The non-null binding getter throws here if inflation returned null.
        binding.setVariable(themeResId, viewModel)
        _binding?.setLifecycleOwner(this.viewLifecycleOwner)  // 레이아웃의 LifecycleOwner 를 설정

        return _binding?.root
    }

    override fun onDestroyView() {

        super.onDestroyView()
        _binding = null

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(
            requireContext(),
            theme
        ).apply {
            // 백 키는 소비하고 등록된 콜백만 호출한다
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    // Only ACTION_UP runs the callback, so one press fires it once; ACTION_DOWN
                    // returns false and is left to the dialog.
                    backPressCallback?.invoke()
                    true
                } else {
                    false
                }
            }
        }
        // Back presses and outside touches do not dismiss the dialog, so closing is left to the
        // callback.
        setCancelable(false)

        return dialog
    }


}
