/*
 * Connects a SoftMaintenanceViewModel to a view with a title, a message and an action button.
 * setViewModel, or a change in the observed info text, marks bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the lock, re-reads getSoftInfoText,
 * re-registers its observer in slot 0 and renders the value. A button click goes through a
 * ClickListener with id 1 back into onClick, which looks up the view model current at click time.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.view.TextViewBindingsKt;
import callback.ClickListener;
import app.di.ViewIds;

import cz.garrimex.sazkabet.maintenance.ui.SoftMaintenanceViewModel;

/**
 * Binds the soft maintenance view. The title shows getSoftInfoText as HTML and the action button
 * calls onSoftMessageClosed. Bits: 0x1 means the text changed, 0x2 a replaced view model, 0x4 a full
 * invalidation.
 */
public class MaintenanceButtonBindingImpl
extends databinding.MaintenanceButtonBinding implements ClickListener.ClickHandler
{

	// views
	@NonNull
	private final ConstraintLayout mRootLayout;

	// fields
	private final View.OnClickListener mCloseClickListener;
	/**
	 * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
	 * 0x4.
	 */
	private long mDirtyFlags = -1L;

	// constructors
	public MaintenanceButtonBindingImpl(DataBindingComponent component, @NonNull View root)
	{
		// Four slots. Slot 0 is the root, 1 the title and 2 the button, all found by their layout
		// tags; 3 is the message, found by id through sViewsWithIds.
		this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
	}

	private MaintenanceButtonBindingImpl(DataBindingComponent component, View root, Object[] bindings)
	{
		// One observable slot, used for the info text LiveData.
		super(component, root, 1,
			(Button) bindings[2],
			(TextView) bindings[1],
			(TextView) bindings[3]
		);
		this.mActionButton.setTag(null);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mTitleText.setTag(null);
		setRootTag(root);
		// Created once and reused on every rebind; the id 1 is the clickId that onClick receives.
		this.mCloseClickListener = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 4;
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
			setViewModel((SoftMaintenanceViewModel) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(SoftMaintenanceViewModel ViewModel)
	{

		mViewModel = ViewModel;
		synchronized (this)
		{
			mDirtyFlags |= 2;
		}
		// Bit 0x2 on its own still matches the 0x7 mask in executeBindings, so the text is re-read
		// and re-observed from the new model. The click listener is gated on 0x4 and is not set
		// again.
		notifyPropertyChanged(app.BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		switch (localFieldId)
		{
		case 0:
			return onTitleChanged((LiveData<String>) object, fieldId);
		}
		return false;
	}

	private boolean onTitleChanged(LiveData<String> Title, int fieldId)
	{
		// LiveData changes are reported with field id 0. Any other id returns false, so no rebind
		// is requested.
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

	@Override
	public final void onClick(int clickId, View bindingView)
	{
		// The model is read when the click happens, so a click after setViewModel(null) does
		// nothing.
		SoftMaintenanceViewModel ViewModelC0 = mViewModel;
		// viewModel.onSoftMessageClosed()
		if (ViewModelC0 != null)
		{
			ViewModelC0.onSoftMessageClosed();
		}
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this)
		{
			// Copying and clearing under the lock means a change that arrives during this pass
			// sets fresh bits and triggers another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		String title = null;
		SoftMaintenanceViewModel viewModel = mViewModel;
		androidx.lifecycle.LiveData<java.lang.String> Title = null;

		if ((dirtyFlags & 0x7L) != 0)
		{

			// read viewModel != null
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			// read viewModel.getSoftInfoText()
			if (viewModelJavaLangObjectNull)
			{
				Title = viewModel.getSoftInfoText();
			}

			// When the model is null, passing null drops the observer in slot 0. Otherwise the
			// returned LiveData replaces any earlier one and is observed while the binding has a
			// lifecycle owner.
			updateLiveDataRegistration(0, Title);

			// read viewModel != null ? viewModel.getSoftInfoText() : null
			boolean titleJavaLangObjectNull = (Title) != (null);

			if (titleJavaLangObjectNull)
			{

				// read viewModel.getSoftInfoText().getValue()
				title = Title.getValue();
			}
		}
		if ((dirtyFlags & 0x4L) != 0)
		{

			this.mActionButton.setOnClickListener(mCloseClickListener);
		}
		if ((dirtyFlags & 0x7L) != 0)
		{

			// title stays null when the model, its LiveData or the LiveData's value is missing,
			// and that null is passed on as is.
			TextViewBindingsKt.setHtmlText(this.mTitleText, title, false);
		}
	}

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static
	{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.softMaintenanceMessage, 3);
	}

}
