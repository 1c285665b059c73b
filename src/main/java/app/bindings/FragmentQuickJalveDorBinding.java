/*
 * Binds the quick bet slip layout to a QuickJalveDorViewModel. Setting the model marks bit 0x4 and
 * requests a rebind. Changes to the observed title and subtitle LiveData mark bits 0x1 and 0x2
 * through onFieldChange. executeBindings takes and clears the bits under the lock, re-registers
 * both LiveData, copies their values into the texts, and sets the click listeners only when the
 * model bit was set.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.betting.QuickJalveDorViewModel;
import app.jalvedor.data.BindingTags;
import cz.garrimex.sazkabet.R;
import cz.garrimex.sazkabet.eventstate.view.EventStateView;

/**
 * Binds fragment_quick_bet_slip: the picked outcome's title and odds from the view model, the place
 * button to placeBet, the clear button to deleteJalveDor and the title to requestExpand.
 */
public class FragmentQuickJalveDorBinding extends EventInputBinding {

    /**
     * Bit 0x1 is the title LiveData, 0x2 the subtitle and 0x4 the view model. The constructor's
     * invalidateAll narrows the initial -1 to 0x4.
     */
    private long dirtyFlags = -1L;

    public FragmentQuickJalveDorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of local slots, title and subtitle. The views are looked up by id
        // and passed in the order the base constructor takes them.
        super(bindingComponent, root, 2,
                (MaterialButton) root.findViewById(R.id.quick_slip_submit),
                (TextInputEditText) root.findViewById(R.id.quick_slip_stake_input),
                (EventStateView) root.findViewById(R.id.quick_slip_event_state),
                (ImageButton) root.findViewById(R.id.quick_slip_clear),
                (ImageButton) root.findViewById(R.id.quick_slip_scan),
                (ImageButton) root.findViewById(R.id.quick_slip_paste),
                (ImageView) root.findViewById(R.id.quick_slip_odds_change),
                (TextInputLayout) root.findViewById(R.id.quick_slip_stake_layout),
                (TextView) root.findViewById(R.id.quick_slip_counter),
                (TextView) root.findViewById(R.id.quick_slip_error),
                (TextView) root.findViewById(R.id.quick_slip_hint),
                (TextView) root.findViewById(R.id.quick_slip_subtitle),
                (TextView) root.findViewById(R.id.quick_slip_title));
        // The tag on root is cleared before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingTags.viewModel == variableId) {
            setViewModel((QuickJalveDorViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(QuickJalveDorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the catch-all field id on slot 0 or 1 counts. Anything else returns false, so no
        // rebind follows.
        if (fieldId != BindingTags.all || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Slot 0 sets 0x1 and slot 1 sets 0x2.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing in one locked step means a change that arrives during binding
            // sets new bits for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        QuickJalveDorViewModel model = viewModel;
        LiveData<String> title = model != null ? model.getTitle() : null;
        LiveData<String> subtitle = model != null ? model.getSubtitle() : null;
        // Registering on each pass moves the observer to the new model's LiveData, and a null
        // clears the slot.
        updateLiveDataRegistration(0, title);
        updateLiveDataRegistration(1, subtitle);
        // Both texts are refreshed on every pass, whichever bit was set, and become null when
        // there is no model.
        titleText.setText(title != null ? title.getValue() : null);
        subtitleText.setText(subtitle != null ? subtitle.getValue() : null);
        // For example, flags 0x1 from a title change leave the listeners as they are, because they
        // hold the model captured when they were set.
        if ((flags & 0x4L) != 0 && model != null) {
            submitButton.setOnClickListener(v -> model.placeBet());
            clearButton.setOnClickListener(v -> model.deleteJalveDor());
            titleText.setOnClickListener(v -> model.requestExpand());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, because invalidateAll leaves 0x4
        // set.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags, dropping 0x1 and 0x2. The texts still refresh,
            // since every pass sets them.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
