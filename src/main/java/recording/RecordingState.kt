/*
 * Recording state has a single variant, not recording, which carries an enum cause.
 */
package recording

sealed interface RecordingState {
  data class NotRecording(val cause: NotRecordingCause) : RecordingState {
    enum class NotRecordingCause {
      NOT_STARTED,
      STOPPED,
      BELOW_MIN_SDK_VERSION,
      PROJECT_LIMIT_REACHED,
      STORAGE_LIMIT_REACHED,
      INTERNAL_ERROR,
    }
  }
}
