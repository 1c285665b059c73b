/*
 * Connects a HardMaintenanceViewModel to a view with an icon, a title and a message. A new view
 * model, or a change in the observed message LiveData, sets dirty bits and requests a rebind.
 * executeBindings then reads getMessage, keeps observing it in slot 0 and renders its value as
 * HTML into the title view. There are no click handlers, and the icon and message views are only
 * located by id and exposed to callers.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.view.TextViewBindingsKt;
import app.di.ViewIds;

import cz.garrimex.sazkabet.maintenance.ui.HardMaintenanceViewModel;

public class MaintenanceHeaderBindingImpl extends databinding.MaintenanceHeaderBinding
{

	// views
	@NonNull
	private final ConstraintLayout mRootLayout;

	// fields
	private long mDirtyFlags = -1L;

	// constructors
	public MaintenanceHeaderBindingImpl(DataBindingComponent component, @NonNull View root)
	{
		// Four slots. Slot 0 is the root and 1 the title, both found by layout tags; 2 is the icon
		// and 3 the message, both found by id through sViewsWithIds.
		this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
	}

	private MaintenanceHeaderBindingImpl(DataBindingComponent component, View root, Object[] bindings)
	{
		super(component, root, 1,
			(ImageView) bindings[2],
			(TextView) bindings[1],
			(TextView) bindings[3]
		);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mTitleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// 0x4 marks a full invalidation, 0x1 a message change and 0x2 a new view model. Any of
			// the three triggers the single render step, since it tests mask 0x7.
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
			setViewModel((HardMaintenanceViewModel) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(HardMaintenanceViewModel ViewModel)
	{

		mViewModel = ViewModel;
		synchronized (this)
		{
			mDirtyFlags |= 2;
		}
		notifyPropertyChanged(app.BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		switch (localFieldId)
		{
		case 0:
			return onMessageChanged((LiveData<String>) object, fieldId);
		}
		return false;
	}

	/**
	 * Only field id 0, which LiveData reports on a value change, marks the view dirty.
	 */
	private boolean onMessageChanged(LiveData<String> Message, int fieldId)
	{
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
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		String message = null;
		HardMaintenanceViewModel viewModel = mViewModel;
		androidx.lifecycle.LiveData<java.lang.String> Message = null;

		if ((dirtyFlags & 0x7L) != 0)
		{

			// read viewModel != null
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			// read viewModel.getMessage()
			if (viewModelJavaLangObjectNull)
			{
				Message = viewModel.getMessage();
			}

			// Slot 0 follows whatever LiveData the current model returns; a null model unregisters
			// the observer.
			updateLiveDataRegistration(0, Message);

			// read viewModel != null ? viewModel.getMessage() : null
			boolean messageJavaLangObjectNull = (Message) != (null);

			if (messageJavaLangObjectNull)
			{

				// read viewModel.getMessage().getValue()
				message = Message.getValue();
			}
		}
		if ((dirtyFlags & 0x7L) != 0)
		{

			// The value of getMessage goes into the title view with the last flag set to true. A
			// null model or value passes null.
			TextViewBindingsKt.setHtmlText(this.mTitleText, message, true);
		}
	}

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static
	{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.hardMaintenanceIcon, 2);
		sViewsWithIds.put(ViewIds.hardMaintenanceMessage, 3);
	}

}
