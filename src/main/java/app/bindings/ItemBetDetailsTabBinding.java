/*
 * Shows one tab header of a bet's detail: an icon and a summary line, both built by the
 * BetDetailsHeader with the root's context. The header is supplied through setHeader rather than a
 * layout variable, and a dirty flag decides whether executeBindings redraws.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.sazkabet.R;
import cz.garrimex.sazkabet.betting.betdetails.container.BetDetailsHeader;

/**
 * Binds item_bet_details_tab, one tab of the bet detail: the bet's icon and its summary (type, odds,
 * stake).
 */
public class ItemBetDetailsTabBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView summaryText;

    /**
     * Kept so getHeader returns what was last set; null until setHeader is called.
     */
    private BetDetailsHeader header;
    private boolean dirty = true;

    public ItemBetDetailsTabBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        iconView = root.findViewById(R.id.bet_tab_icon);
        summaryText = root.findViewById(R.id.bet_tab_summary);
        root.setTag(null);
        setRootTag(root);
    }

    public BetDetailsHeader getHeader() {
        return header;
    }

    /**
     * Every call marks the binding dirty and requests a rebind, even for the same header.
     */
    public void setHeader(BetDetailsHeader header) {
        this.header = header;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // setHeader is the only way in, so every variable id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        if (!dirty) {
            return;
        }
        dirty = false;
        // With no header, the icon and summary keep their previous content, though the flag is
        // already cleared.
        if (header != null) {
            iconView.setImageDrawable(header.createIcon(getRoot().getContext()));
            summaryText.setText(header.buildSummary(getRoot().getContext()));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }
}
