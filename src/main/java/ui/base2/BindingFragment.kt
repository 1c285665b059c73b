package ui.base2

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import app.BR
import kotlin.reflect.KClass

/**
 * BindingFragment.kt
 *
 * ViewModel과 DataBinding을 쉽게 사용하기 위한 베이스 프래그먼트.
 * ViewModel 생성과 DataBinding 생명주기 관리를 자동화해 준다.
 *
 * ## 설계 의도
 * - Fragment View Lifecycle 에 묶인 DataBinding 관리
 * - 제네릭(DB, VM)을 통해 타입 안정성 확보
 *
 * @param DB   `ViewDataBinding`을 생성한 클래스
 * @param VM   `ViewModel`을 상속하는 ViewModel 타입
 * @param layoutId DataBinding 레이아웃의 리소스 ID
 * @param viewModelClass VM의 `KClass` 타입
 */
abstract class BindingFragment<DB: ViewDataBinding, VM: ViewModel>(
    private val layoutId: Int,
    viewModelClass: KClass<VM>
) : Fragment() {

    /*
    각각의 View 는 해당 화면의 라이프 사이클을 따르게 한다.
     */

    private var _binding: DB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; check isBound from callbacks that
     * may outlive the view.
     */
    protected val binding get() = _binding!!

    /**
     * The screens' ViewModels come from the app's graph, through the activity's Hilt factory, as
     * the Hilt bases of these screens handed it on; a screen's own Hilt base overrides this.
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
     * RESUMED is the highest state, so this is true only while the fragment is resumed.
     */
    protected val isLifecycleResumed get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    protected val isBound get() = _binding != null

    /**
     * Observers are tied to the view lifecycle, so a view recreated from the back stack does not
     * stack a second observer.
     */
    protected fun <T> observeLiveData(liveData: LiveData<T>, observeFun : (t: T) -> Unit) {
        liveData.observe(viewLifecycleOwner) { observeFun(it) }
    }

    protected fun <T> observe(liveData: LiveData<T>, observeFun : (t: T) -> Unit) = observeLiveData(liveData, observeFun)

    @JvmName("observeReceiver")
    protected fun <T> LiveData<T>.observe(observeFun : (t: T) -> Unit) = observeLiveData(this, observeFun)

    protected open val themeResId: Int get() = BR.viewModel

    /**
     * Proceed layout and bind the view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Lets LiveData used in layout expressions update only while the view exists.
        _binding?.setLifecycleOwner(this.viewLifecycleOwner)  // 레이아웃의 LifecycleOwner 를 설정
        // The first read of viewModel here creates it in this fragment's ViewModelStore.
        _binding?.setVariable(themeResId, viewModel)

        return _binding?.root

    }

    override fun onDestroyView() {

        super.onDestroyView()
        // Set to null after super so nothing references the destroyed view hierarchy.
        _binding = null

    }

    /**
     * Sets the title of the activity's support action bar, if the activity is an [AppCompatActivity] with one.
     * @param title The new title to display.
     */
    protected fun setTitle(title: String) {

        (requireActivity() as? AppCompatActivity)?.supportActionBar?.setTitle(title)

    }

    /**
     * Does nothing if the activity is not an AppCompatActivity or has no support action bar;
     * throws if the fragment is detached.
     */
    protected fun setSubtitle(subtitle: String) {

        (requireActivity() as? AppCompatActivity)?.supportActionBar?.setSubtitle(subtitle)

    }

}
