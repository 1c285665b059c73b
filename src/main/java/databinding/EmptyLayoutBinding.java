/*
 * Abstract base for a layout binding that declares no views or variables of its own; its
 * implementation holds only the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {

	// constructors
	protected EmptyLayoutBinding(Object component, View root, int localFieldCount)
	{
		super(component, root, localFieldCount);
	}

}
