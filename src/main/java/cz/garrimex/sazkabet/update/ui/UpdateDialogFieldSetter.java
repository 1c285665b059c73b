/*
 * Writes each dependency straight into an UpdateDialogFragment field. Parameter names differ from
 * the fields they fill, so follow the assignment. Arguments are not checked, so a null is stored
 * as given.
 */
package cz.garrimex.sazkabet.update.ui;

import app.pushes.PushPayloadMapper;
import app.tracking3.ScreenTracker;
import update.ApkInstaller;

public final class UpdateDialogFieldSetter {
  public static void setUpdateConfig(UpdateDialogFragment object, PushPayloadMapper updateConfig) {
    object.dorsalinRemoteMessageParser = updateConfig;
  }

  public static void setUpdateListener(UpdateDialogFragment object, ScreenTracker updateListener) {
    object.manualTracker = updateListener;
  }

  public static void setBuildInfo(UpdateDialogFragment object, ApkInstaller buildInfo) {
    object.apkInstaller = buildInfo;
  }
}
