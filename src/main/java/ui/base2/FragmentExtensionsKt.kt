package ui.base2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController

//-------------------------------------------------------------------------------------------------
// fragment 관련 extension
//-------------------------------------------------------------------------------------------------
fun Context.hideKeyboard(view: View?) {

    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 hide the keyboard however it was shown.
    imm.hideSoftInputFromWindow(view?.windowToken, 0)

}

fun Context.showKeyboard(view: View?) {

    val imm = (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Fragment.hideFragmentKeyboard() {

    // Returns quietly when there is no view or the fragment is detached.
    view ?: return
    (context ?: return).hideKeyboard(view)

}

/**
 * BackStackEntry 에 전달된 결과 값을 감지하기 위한 함수.
 * BackStackEntry 가 ON_RESUME 될 때 [key] 의 값을 꺼내 [observeFun] 에 전달하고,
 * [observeFun] 이 true 를 반환하면 해당 값을 비운다.
 *
 * @param currentDestination 현재 destination id. 현재 destination 과 일치할 때만 결과를 감지한다.
 * @param key SavedStateHandle 에 저장된 결과 값의 key
 * @param observeFun 결과 값을 처리하고, 처리가 끝났으면 true 를 반환
 */
fun <T> Fragment.observeNavResult(
    currentDestination: Int,
    key: String,
    observeFun: (t: T) -> Boolean
) {
    val currentNavDestination = findNavController().currentDestination

    // The entry is taken only while the caller's destination is current; otherwise it is null and
    // nothing is observed.
    val navBackStackEntry =
        if (currentNavDestination != null && currentDestination == currentNavDestination.id) {
            findNavController().getBackStackEntry(currentDestination)
        } else {
            null
        }

    val observer = LifecycleEventObserver { _, event ->

        if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry != null) {

            // Checked on every ON_RESUME, so a kept value is delivered again on the next resume.
            navBackStackEntry.savedStateHandle?.get<T>(key)?.let { data ->

                if (observeFun(data)) {
                    // A null value is read as no result, so the let above is skipped from then on.
                    navBackStackEntry.savedStateHandle.set(key, null)
                }

            }

        }
    }

    // Adding to a lifecycle that is already resumed replays ON_RESUME at once, so a pending result
    // is delivered immediately.
    navBackStackEntry?.lifecycle?.addObserver(observer)
    // Removed at view destroy so a recreated view does not add a second observer to the same
    // entry.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            navBackStackEntry?.lifecycle?.removeObserver(observer)
        }
    })

}
