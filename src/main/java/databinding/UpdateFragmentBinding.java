/*
 * Connects an UpdateDialogViewModel to the update dialog. Eight LiveData values from the model are
 * each observed in their own slot (0 to 7) with their own dirty bit (0x1 to 0x80); 0x100 marks a
 * new view model and 0x200 a full invalidation. Any change sets its bit and requests a rebind.
 * executeBindings then re-reads only the values whose own bit, or one of the two shared bits, is
 * set, and updates just the views that depend on them. Button clicks go through four ClickListener
 * ids into onClick, which calls the model current at click time.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.view.FadeAnimationsKt;
import app.view.TextViewBindingsKt;
import callback.ClickListener;
import app.di.ViewIds;

import progress.ProgressBindingAdapter;

import cz.garrimex.sazkabet.update.ui.UpdateDialogViewModel;

public class UpdateFragmentBinding
extends databinding.UpdateFragmentBaseBinding implements ClickListener.ClickHandler
{

	// views
	@NonNull
	private final NestedScrollView mRootScrollView;

	// fields
	private final View.OnClickListener mRetryClickListener;
	private final View.OnClickListener mLaterClickListener;
	private final View.OnClickListener mInstallClickListener;
	private final View.OnClickListener mSkipClickListener;
	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
	 * any pass runs.
	 */
	private long mDirtyFlags = -1L;

	// constructors
	public UpdateFragmentBinding(DataBindingComponent component, @NonNull View root)
	{
		// Sixteen slots, 0 to 15: the root and the tagged views, plus four text views at 12 to 15
		// that are found by id through sViewsWithIds.
		this(component, root, mapBindings(component, root, 16, sIncludes, sViewsWithIds));
	}

	private UpdateFragmentBinding(DataBindingComponent component, View root, Object[] bindings)
	{
		// Eight observable slots, one for each LiveData read in executeBindings. The casts below
		// match array indexes to base-class fields by position; for example, index 13 becomes the
		// title text and index 1 the error text.
		super(component, root, 8,
			(MaterialButton) bindings[2],
			(MaterialButton) bindings[8],
			(MaterialButton) bindings[10],
			(MaterialButton) bindings[3],
			(Group) bindings[4],
			(Group) bindings[7],
			(Group) bindings[11],
			(LinearProgressIndicator) bindings[5],
			(TextView) bindings[13],
			(TextView) bindings[6],
			(TextView) bindings[14],
			(TextView) bindings[15],
			(TextView) bindings[9],
			(TextView) bindings[1],
			(TextView) bindings[12]
		);
		// Tags are cleared only on the views found through their layout tags. The title, size,
		// description and percent text views were found by id and are left alone.
		this.mRetryButton.setTag(null);
		this.mLaterButton.setTag(null);
		this.mInstallButton.setTag(null);
		this.mSkipButton.setTag(null);
		this.mDownloadGroup.setTag(null);
		this.mProgressGroup.setTag(null);
		this.mErrorGroup.setTag(null);
		this.mRootScrollView = (NestedScrollView) bindings[0];
		this.mRootScrollView.setTag(null);
		this.mProgressBar.setTag(null);
		this.mVersionText.setTag(null);
		this.mStatusText.setTag(null);
		this.mErrorText.setTag(null);
		setRootTag(root);
		// Ids map to onClick cases: 1 calls onUpdateClicked, 2 dismissDialog, 3 shareLink and 4
		// copyLink. executeBindings attaches id 1 to the retry button, 3 to the later button, 4 to
		// the install button and 2 to the skip button.
		this.mRetryClickListener = new ClickListener(this, 4);
		this.mLaterClickListener = new ClickListener(this, 2);
		this.mInstallClickListener = new ClickListener(this, 3);
		this.mSkipClickListener = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Every mask in executeBindings includes 0x200, so this bit alone makes the next pass
			// read all eight values and attach the click listeners.
			mDirtyFlags = 0x200L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		boolean variableSet = true;

		if (app.BR.viewModel == variableId)
		{
			setViewModel((UpdateDialogViewModel) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(UpdateDialogViewModel ViewModel)
	{

		mViewModel = ViewModel;
		synchronized (this)
		{
			// Worked example: with only 0x100 set, every value mask (0x301, 0x302 and so on)
			// matches, so all eight LiveData are re-read and re-registered from the new model. The
			// 0x200 test fails, so the listeners are not attached again.
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(app.BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// localFieldId is the slot passed to updateLiveDataRegistration, and case n must set the
		// bit that executeBindings tests with mask 0x300 plus that bit. Changing one without the
		// other leaves a view stale or re-reads the wrong value.
		switch (localFieldId)
		{
		case 0:
			return onMessageChanged((LiveData<String>) object, fieldId);
		case 1:
			return onButtonEnabledChanged((LiveData<Boolean>) object, fieldId);
		case 2:
			return onVersionChanged((MutableLiveData<Integer>) object, fieldId);
		case 3:
			return onSkipVisibleChanged((LiveData<Boolean>) object, fieldId);
		case 4:
			return onStatusVisibleChanged((LiveData<Boolean>) object, fieldId);
		case 5:
			return onPercentChanged((LiveData<Integer>) object, fieldId);
		case 6:
			return onProgressVisibleChanged((LiveData<Boolean>) object, fieldId);
		case 7:
			return onErrorVisibleChanged((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}

	private boolean onMessageChanged(LiveData<String> Message, int fieldId)
	{
		// LiveData changes arrive with field id 0; every handler below makes the same check and
		// returns false otherwise.
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onButtonEnabledChanged(LiveData<Boolean> ButtonEnabled, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onVersionChanged(MutableLiveData<Integer> Version, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onSkipVisibleChanged(LiveData<Boolean> SkipVisible, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onStatusVisibleChanged(LiveData<Boolean> StatusVisible, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onPercentChanged(LiveData<Integer> Percent, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onProgressVisibleChanged(LiveData<Boolean> ProgressVisible, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onErrorVisibleChanged(LiveData<Boolean> ErrorVisible, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void onClick(int clickId, View bindingView)
	{
		switch (clickId)
		{
		case 1:
		{
			// Each case reads mViewModel at click time, so clicks are ignored while no model is
			// set.
			UpdateDialogViewModel ViewModelC0 = mViewModel;
			// viewModel.onUpdateClicked()
			if (ViewModelC0 != null)
			{
				ViewModelC0.onUpdateClicked();
			}
			break;
		}
		case 2:
		{
			UpdateDialogViewModel ViewModelC1 = mViewModel;
			// viewModel.dismissDialog()
			if (ViewModelC1 != null)
			{
				ViewModelC1.dismissDialog();
			}
			break;
		}
		case 3:
		{
			UpdateDialogViewModel ViewModelC2 = mViewModel;
			// viewModel.shareLink()
			if (ViewModelC2 != null)
			{
				ViewModelC2.shareLink();
			}
			break;
		}
		case 4:
		{
			UpdateDialogViewModel ViewModelC3 = mViewModel;
			// viewModel.copyLink()
			if (ViewModelC3 != null)
			{
				ViewModelC3.copyLink();
			}
			break;
		}
		}
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this)
		{
			// Taking and clearing the flags under the lock means changes that arrive during this
			// pass set new bits and schedule another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		// The locals default to null or false, so a missing model or value renders as empty text,
		// hidden views and a disabled retry button.
		String message = null;
		UpdateDialogViewModel viewModel = mViewModel;
		androidx.lifecycle.LiveData<java.lang.Boolean> ButtonEnabled = null;
		boolean buttonEnabled = false;
		androidx.lifecycle.LiveData<java.lang.Boolean> SkipVisible = null;
		boolean skipVisible = false;
		boolean errorCodeNotNull = false;
		java.lang.Integer errorCode = null;
		androidx.lifecycle.LiveData ErrorCode = null;
		androidx.lifecycle.LiveData<java.lang.String> Message = null;
		androidx.lifecycle.LiveData<java.lang.Boolean> StatusVisible = null;
		androidx.lifecycle.LiveData<java.lang.Integer> Percent = null;
		androidx.lifecycle.LiveData<java.lang.Boolean> ProgressVisible = null;
		boolean progressVisible = false;
		boolean errorVisible = false;
		androidx.lifecycle.LiveData<java.lang.Boolean> ErrorVisible = null;
		java.lang.Integer progress = null;
		boolean statusVisible = false;

		// 0x3ff is the union of all ten bits, so this block runs whenever anything is dirty.
		if ((dirtyFlags & 0x3ffL) != 0)
		{

			// read viewModel != null
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			// Each mask is the value's own bit plus 0x300. For example, a message change sets 0x1:
			// 0x1 & 0x301 is nonzero, but 0x1 & 0x302 is zero, so only the message is re-read.
			if ((dirtyFlags & 0x301L) != 0)
			{

				// read viewModel.getMessage()
				if (viewModelJavaLangObjectNull)
				{
					Message = viewModel.getMessage();
				}

				// A null model unregisters slot 0; otherwise the current LiveData replaces any
				// earlier observer. The other seven slots below follow the same pattern.
				updateLiveDataRegistration(0, Message);

				if (Message != null)
				{

					// read viewModel.getMessage().getValue()
					message = Message.getValue();
				}
			}
			if ((dirtyFlags & 0x302L) != 0)
			{

				// read viewModel.isUpdateAvailable()
				if (viewModelJavaLangObjectNull)
				{
					ButtonEnabled = viewModel.isUpdateAvailable();
				}

				updateLiveDataRegistration(1, ButtonEnabled);

				// read viewModel != null ? viewModel.isUpdateAvailable() : null
				boolean buttonEnabledJavaLangObjectNull = (ButtonEnabled) != (null);

				if (buttonEnabledJavaLangObjectNull)
				{

					// read viewModel.isUpdateAvailable().getValue()
					buttonEnabled = safeUnbox(ButtonEnabled.getValue());
				}
			}
			if ((dirtyFlags & 0x308L) != 0)
			{

				// read viewModel.isSkipVisible()
				if (viewModelJavaLangObjectNull)
				{
					SkipVisible = viewModel.isSkipVisible();
				}

				updateLiveDataRegistration(3, SkipVisible);

				// read viewModel != null ? viewModel.isSkipVisible() : null
				boolean skipVisibleJavaLangObjectNull = (SkipVisible) != (null);

				if (skipVisibleJavaLangObjectNull)
				{

					// read viewModel.isSkipVisible().getValue()
					skipVisible = safeUnbox(SkipVisible.getValue());
				}
			}
			if ((dirtyFlags & 0x304L) != 0)
			{

				// read viewModel.getErrorCode()
				if (viewModelJavaLangObjectNull)
				{
					ErrorCode = viewModel.getErrorCode();
				}

				updateLiveDataRegistration(2, ErrorCode);

				if (ErrorCode != null)
				{

					// read viewModel.getErrorCode().getValue()
					errorCode = (java.lang.Integer) ErrorCode.getValue();
				}

				// the error group is shown while an error code is present
				errorCodeNotNull = errorCode != null;
			}
			if ((dirtyFlags & 0x310L) != 0)
			{

				// read viewModel.getLoadingState()
				if (viewModelJavaLangObjectNull)
				{
					StatusVisible = viewModel.getLoadingState();
				}

				updateLiveDataRegistration(4, StatusVisible);

				// read viewModel.getLoadingState().getValue()
				statusVisible = safeUnbox(StatusVisible != null ? StatusVisible.getValue() : null);
			}
			if ((dirtyFlags & 0x320L) != 0)
			{

				// read viewModel.getProgress()
				if (viewModelJavaLangObjectNull)
				{
					Percent = viewModel.getProgress();
				}

				updateLiveDataRegistration(5, Percent);

				if (Percent != null)
				{

					// read viewModel.getProgress().getValue()
					progress = Percent.getValue();
				}
			}
			if ((dirtyFlags & 0x340L) != 0)
			{

				// read viewModel.isInstalling()
				if (viewModelJavaLangObjectNull)
				{
					ProgressVisible = viewModel.isInstalling();
				}

				updateLiveDataRegistration(6, ProgressVisible);

				// read viewModel != null ? viewModel.isInstalling() : null
				boolean progressVisibleJavaLangObjectNull = (ProgressVisible) != (null);

				if (progressVisibleJavaLangObjectNull)
				{

					// read viewModel.isInstalling().getValue()
					progressVisible = safeUnbox(ProgressVisible.getValue());
				}
			}
			if ((dirtyFlags & 0x380L) != 0)
			{

				// read viewModel.isInProgress()
				if (viewModelJavaLangObjectNull)
				{
					// isInProgress drives the visibility of the download group.
					ErrorVisible = viewModel.isInProgress();
				}

				updateLiveDataRegistration(7, ErrorVisible);

				// read viewModel != null ? viewModel.isInProgress() : null
				boolean errorVisibleJavaLangObjectNull = (ErrorVisible) != (null);

				if (errorVisibleJavaLangObjectNull)
				{

					// read viewModel.isInProgress().getValue()
					errorVisible = safeUnbox(ErrorVisible.getValue());
				}
			}
		}

		// Each view update below repeats the mask used when its value was read, so a change to one
		// value touches only the views that depend on it.
		if ((dirtyFlags & 0x302L) != 0)
		{

			this.mRetryButton.setEnabled(buttonEnabled);
		}
		if ((dirtyFlags & 0x200L) != 0)
		{

			// Listeners are set only on a full invalidation. The ClickListener objects never
			// change and onClick looks up the model itself, so a new model needs no re-attach.
			this.mRetryButton.setOnClickListener(mSkipClickListener);
			this.mLaterButton.setOnClickListener(mInstallClickListener);
			this.mInstallButton.setOnClickListener(mRetryClickListener);
			this.mSkipButton.setOnClickListener(mLaterClickListener);
		}
		if ((dirtyFlags & 0x308L) != 0)
		{

			FadeAnimationsKt.setVisibleOrGone(this.mSkipButton, skipVisible);
		}
		if ((dirtyFlags & 0x380L) != 0)
		{

			FadeAnimationsKt.setVisibleOrGone(this.mDownloadGroup, errorVisible);
		}
		if ((dirtyFlags & 0x340L) != 0)
		{

			FadeAnimationsKt.setVisibleOrGone(this.mProgressGroup, progressVisible);
		}
		if ((dirtyFlags & 0x304L) != 0)
		{

			// The error group and the status text both depend on the error code, so they share
			// mask 0x304. For example, a null code hides the group and passes null to
			// setStatusText.
			FadeAnimationsKt.setVisibleOrGone(this.mErrorGroup, errorCodeNotNull);

			ProgressBindingAdapter.setStatusText(this.mStatusText, errorCode);
		}
		if ((dirtyFlags & 0x320L) != 0)
		{

			ProgressBindingAdapter.setProgress(this.mProgressBar, progress);
		}
		if ((dirtyFlags & 0x310L) != 0)
		{

			// The version text's visibility follows getLoadingState.
			FadeAnimationsKt.setVisibleOrGone(this.mVersionText, statusVisible);
		}
		if ((dirtyFlags & 0x301L) != 0)
		{

			// The error text shows getMessage as HTML.
			TextViewBindingsKt.setHtmlText(this.mErrorText, message, false);
		}
	}

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static
	{
		sViewsWithIds = new SparseIntArray();
		// These four text views carry no binding expressions, so mapBindings places them by id at
		// indexes 12 to 15. The constructor hands them to the base class, but nothing in this
		// class updates them.
		sViewsWithIds.put(ViewIds.updatePercentText, 12);
		sViewsWithIds.put(ViewIds.updateTitleText, 13);
		sViewsWithIds.put(ViewIds.updateSizeText, 14);
		sViewsWithIds.put(ViewIds.updateDescriptionText, 15);
	}

}
