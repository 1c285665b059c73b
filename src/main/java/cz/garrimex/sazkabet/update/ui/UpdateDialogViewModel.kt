/*
 * Drives an update dialog from an Update read out of the navigation arguments in the
 * SavedStateHandle. Fixed text and flags are exposed as LiveData, and user actions become Event
 * values for the fragment to consume. For a DownloadApkUpdate, onUpdateClicked starts a download
 * that moves UpdateState from Initial through Downloading to Installing, streaming progress and
 * size through shared flows, while a ViewStateHolder tracks progress, content or failure. Install
 * status from the tracker reaches errorCode only after a download has stored its path.
 */
package cz.garrimex.sazkabet.update.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import coroutines.safeLaunch
import cz.garrimex.sazkabet.update.model.DistributionPageUpdate
import cz.garrimex.sazkabet.update.model.DownloadApkUpdate
import cz.garrimex.sazkabet.update.model.NoUpdate
import cz.garrimex.sazkabet.update.model.Update
import app.update.UpdateDataSource
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import download.DownloadProgress
import update.InstallStatusTracker
import app.viewstate.ContentState
import app.viewstate.FailState
import app.viewstate.InitialState
import app.viewstate.ProgressState
import app.viewstate.ViewStateHolder

class UpdateDialogViewModel(
    savedStateHandle: SavedStateHandle,
    private val updateDataSource: UpdateDataSource,
    private val installationStatusController: InstallStatusTracker,
) : ViewModel() {
    /**
     * Arguments are parsed once at construction, so the update shown cannot change for this
     * ViewModel's lifetime.
     */
    private val updateArgs: UpdateDialogFragmentArgs =
        UpdateDialogFragmentArgs.fromSavedState(savedStateHandle)

    private val update: Update = updateArgs.update

    /**
     * The liveData builder emits a single value when first observed; update is a val, so the value
     * never changes afterwards.
     */
    val message: LiveData<String> = liveData {
        emit(update.message)
    }

    val isSkipVisible: LiveData<Boolean> = liveData {
        emit(update.allowSkip)
    }

    val isDownloadApkUpdate: LiveData<Boolean> = liveData {
        emit(update is DownloadApkUpdate)
    }

    private val closeEventChannel = MutableLiveData<Event<Unit>>()
    val closeEvent = closeEventChannel.asLiveData()

    private val copyLinkChannel = MutableLiveData<Event<String>>()
    val copyLinkEvent = copyLinkChannel.asLiveData()

    private val openUrlChannel = MutableLiveData<Event<String>>()
    val openUrlEvent = openUrlChannel.asLiveData()

    /**
     * Set only by a successful download; while null, copyLink and shareLink do nothing.
     */
    private var apkPath: String? = null
    private val shareLinkChannel = MutableLiveData<Event<String>>()
    val shareLinkEvent = shareLinkChannel.asLiveData()

    /**
     * No replay is configured, so progress emitted by downloadApk before progress is observed is
     * not delivered.
     */
    private val progressChannel = MutableSharedFlow<DownloadProgress>()
    val progress = progressChannel
        .map { it.percent }
        .asLiveData()

    private val sizeChannel = MutableSharedFlow<Long>()
    val sizeBytes = sizeChannel
        .asLiveData()

    private val _state = MutableStateFlow(UpdateState.Initial)

    /**
     * The catch branch of the download does not reset _state, so after a failed download this
     * stays true.
     */
    val isInProgress = _state
        .map { it != UpdateState.Initial }
        .asLiveData()

    val isInstalling = _state
        .map { it == UpdateState.Installing }
        .asLiveData()

    val errorCode = MutableLiveData<Int?>()

    private val viewState = ViewStateHolder(InitialState)

    /**
     * False only while the download is running, because only starApkUpdate sets ProgressState.
     */
    val isUpdateAvailable = viewState.state
        .map { state -> state !is ProgressState }
        .asLiveData()

    val loadingState = viewState.isFail

    init {
        setupInstallationController()
    }

    // Installation status is only forwarded while installing a downloaded APK.
    private fun setupInstallationController() {
        // Every status emission overwrites errorCode: during Initial or Downloading it becomes
        // null, and only in Installing with a stored apkPath is the raw status passed on.
        viewModelScope.launch {
            installationStatusController.status
                .collect { status ->
                    errorCode.value = when {
                        _state.value != UpdateState.Installing -> null
                        apkPath == null -> null
                        else -> status
                    }
                }
        }
    }

    private fun starApkUpdate(update: DownloadApkUpdate) {
        // apkPath is assigned before _state becomes Installing so the status collector's path
        // check already passes, and errorCode is cleared so an earlier status is not shown for the
        // new install.
        viewModelScope.safeLaunch(
            execute = {
                _state.value = UpdateState.Downloading
                viewState.setState(ProgressState)
                val path = updateDataSource.downloadApk(update.downloadLink, progressChannel, sizeChannel)
                apkPath = path
                _state.value = UpdateState.Installing
                errorCode.value = null
                viewState.setState(ContentState)
            },
            catch = { error ->
                viewState.setState(FailState(error))
            }
        )
    }

    fun copyLink() {
        apkPath?.let { copyLinkChannel.value = Event(it) }
    }

    fun shareLink() {
        apkPath?.let { shareLinkChannel.value = Event(it) }
    }

    fun onUpdateClicked() {
        // Each branch yields Unit; a NoUpdate click does nothing.
        return when (update) {
            is DownloadApkUpdate -> starApkUpdate(update)
            is DistributionPageUpdate -> openUrlChannel.value = Event(update.distributionPageUrl)
            is NoUpdate -> Unit
        }
    }

    fun dismissDialog() {
        closeEventChannel.postUnitEvent()
    }

    /**
     * Initial counts as idle for isInProgress, and only Installing lets install status reach
     * errorCode.
     */
    enum class UpdateState {
        Initial,
        Downloading,
        Installing,
    }
}
