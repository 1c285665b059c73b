/*
 * Abstract base for the hard maintenance binding. It exposes the icon image and two text views to
 * callers and holds the HardMaintenanceViewModel that the implementation reads its message from.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.sazkabet.maintenance.ui.HardMaintenanceViewModel;

public abstract class MaintenanceHeaderBinding extends ViewDataBinding {

	// views
	@NonNull
	public final ImageView mIconImage;
	@NonNull
	public final TextView mTitleText;
	@NonNull
	public final TextView mMessageText;

	// variables
	protected HardMaintenanceViewModel mViewModel;

	// constructors
	protected MaintenanceHeaderBinding(
		Object component, View root, int localFieldCount,
		ImageView iconImage, TextView titleText, TextView messageText
	) {
		super(component, root, localFieldCount);
		this.mIconImage = iconImage;
		this.mTitleText = titleText;
		this.mMessageText = messageText;
	}

}
