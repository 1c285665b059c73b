/*
 * Shows a league search result's name. The league name text lives in the base class's mOdds.
 * setOdds, which setVariable calls for BR.odds, stores it, sets bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, then writes the resolved text to
 * the inherited nameText when either bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.text2.LeagueNameText;
import velderio.BR;

/**
 * Binds item_search_league, a league of the search results: its name, resolved from the league
 * name text (odds).
 */
public class ItemSearchLeagueBinding extends TeamResultBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    // 0x1 odds, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public ItemSearchLeagueBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots: 0 the ConstraintLayout root and 1 the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSearchLeagueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The name view goes to the base constructor, which stores it in nameText before its tag
        // is cleared below.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.odds == variableId) {
            // Casts without a type check. A null value is accepted and clears the name on the next
            // pass.
            setOdds((LeagueNameText) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOdds(@Nullable LeagueNameText odds) {
        this.mOdds = odds;
        synchronized (this) {
            // ORs in 0x1 so a pending full invalidation (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.odds);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so a setOdds racing this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeagueNameText odds = mOdds;
        // 0x3 covers a new odds value (0x1) and a full invalidation (0x2). After construction the
        // flags are 0x2, so 0x2 & 0x3 is non-zero and the first pass writes the name.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null odds value sets null text. Otherwise resolveText uses the root view's
            // Context.
            TextViewBindingAdapter.setText(nameText, odds != null ? odds.resolveText(getRoot().getContext()) : null);
        }
    }
}
