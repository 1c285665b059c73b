/*
 * Shows the mentor screen in Compose from the view model's state. Retry taps call fetchMentor, and
 * a close event from the view model navigates back.
 */
package cz.garrimex.sazkabet.user.mentor

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import mentorui.MentorScreen
import mentorui.MentorViewModel
import navigation.navigateBack
import observers.observeFlow

class MentorFragment : BaseMentorFragment() {
    private val viewModel: MentorViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each close event from the view model pops this fragment through navigateBack.
        observeFlow(this, viewModel.closeEvent) {
            findNavController().navigateBack()
        }
    }

    @Composable
    override fun ComposeScreen() {
        // collectAsStateWithLifecycle stops collecting while the view lifecycle is below STARTED,
        // and .value reads the latest state on each recomposition.
        MentorScreen(
            state = viewModel.state.collectAsStateWithLifecycle().value,
            onRetryClicked = viewModel::fetchMentor,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
