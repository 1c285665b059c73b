/*
 * Abstract base for the soft maintenance binding. It exposes the action button and two text views
 * to callers and holds the SoftMaintenanceViewModel that the implementation reads text from and
 * forwards clicks to.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.sazkabet.maintenance.ui.SoftMaintenanceViewModel;

public abstract class MaintenanceButtonBinding extends ViewDataBinding {

	// views
	@NonNull
	public final Button mActionButton;
	@NonNull
	public final TextView mTitleText;
	@NonNull
	public final TextView mMessageText;

	// variables
	protected SoftMaintenanceViewModel mViewModel;

	// constructors
	protected MaintenanceButtonBinding(
		Object component, View root, int localFieldCount,
		Button actionButton, TextView titleText, TextView messageText
	) {
		super(component, root, localFieldCount);
		this.mActionButton = actionButton;
		this.mTitleText = titleText;
		this.mMessageText = messageText;
	}

}
