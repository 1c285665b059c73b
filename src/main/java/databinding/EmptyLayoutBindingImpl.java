/*
 * Binds a layout made of a single root ConstraintLayout with no variables and nothing observed.
 * invalidateAll sets one dirty bit and requests a rebind, and executeBindings only clears it
 * again. The flag protocol is kept so the data binding framework can still schedule work and ask
 * whether any is pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class EmptyLayoutBindingImpl extends databinding.EmptyLayoutBinding
{

	// views
	@NonNull
	private final ConstraintLayout mRootLayout;

	// fields
	private long mDirtyFlags = -1L;

	// constructors
	public EmptyLayoutBindingImpl(DataBindingComponent component, @NonNull View root)
	{
		// mapBindings fills a one-slot array holding only the root, because there are no include
		// or view-id tables.
		this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
	}

	private EmptyLayoutBindingImpl(DataBindingComponent component, View root, Object[] bindings)
	{
		// Zero observable slots, since no LiveData or observable field is ever registered here.
		super(component, root, 0
		);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 1;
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
		// Returns true for any id without storing the value, because the layout has nothing to
		// bind.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override
	protected void executeBindings()
	{
		synchronized (this)
		{
			// There are no views to write; clearing the flags makes hasPendingBindings return
			// false until the next invalidateAll.
			mDirtyFlags = 0;
		}
	}

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
}
