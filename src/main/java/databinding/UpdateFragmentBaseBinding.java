/*
 * Abstract base for the update dialog binding. It holds the layout's buttons, three constraint
 * groups, progress indicator and text views, plus the UpdateDialogViewModel the implementation
 * observes. The constructor only stores the views it is given. Which layout slot ends up in which
 * field depends on the order in which the subclass passes them, so this parameter order and that
 * call must change together.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import cz.garrimex.sazkabet.update.ui.UpdateDialogViewModel;

public abstract class UpdateFragmentBaseBinding extends ViewDataBinding {

	// views
	@NonNull
	public final MaterialButton mRetryButton;
	@NonNull
	public final MaterialButton mLaterButton;
	@NonNull
	public final MaterialButton mInstallButton;
	@NonNull
	public final MaterialButton mSkipButton;
	@NonNull
	public final Group mDownloadGroup;
	@NonNull
	public final Group mProgressGroup;
	@NonNull
	public final Group mErrorGroup;
	@NonNull
	public final LinearProgressIndicator mProgressBar;
	@NonNull
	public final TextView mTitleText;
	@NonNull
	public final TextView mVersionText;
	@NonNull
	public final TextView mSizeText;
	@NonNull
	public final TextView mDescriptionText;
	@NonNull
	public final TextView mStatusText;
	@NonNull
	public final TextView mErrorText;
	@NonNull
	public final TextView mPercentText;

	// variables
	protected UpdateDialogViewModel mViewModel;

	// constructors
	protected UpdateFragmentBaseBinding(
		Object component, View root, int localFieldCount,
		MaterialButton retryButton, MaterialButton laterButton, MaterialButton installButton,
		MaterialButton skipButton, Group downloadGroup, Group progressGroup,
		Group errorGroup, LinearProgressIndicator progressBar, TextView titleText,
		TextView versionText, TextView sizeText, TextView descriptionText,
		TextView statusText, TextView errorText, TextView percentText
	) {
		// localFieldCount is the number of LiveData slots the subclass may register;
		// UpdateFragmentBinding passes 8.
		super(component, root, localFieldCount);
		this.mRetryButton = retryButton;
		this.mLaterButton = laterButton;
		this.mInstallButton = installButton;
		this.mSkipButton = skipButton;
		this.mDownloadGroup = downloadGroup;
		this.mProgressGroup = progressGroup;
		this.mErrorGroup = errorGroup;
		this.mProgressBar = progressBar;
		this.mTitleText = titleText;
		this.mVersionText = versionText;
		this.mSizeText = sizeText;
		this.mDescriptionText = descriptionText;
		this.mStatusText = statusText;
		this.mErrorText = errorText;
		this.mPercentText = percentText;
	}

}
