/*
 * Renders one scoreboard row into three text views: the away value, the score header and the home
 * value. Each is built as a Spanned from a span factory, together with an alignment factor. Each
 * factory setter stores its value, sets a dirty bit and requests a rebind. executeBindings then
 * updates only the text view whose factory changed, or all three after invalidateAll.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.TextAlignment;
import event2.ScoreboardItem;
import velderio.BR;
import velderio.R;
import ui.spans.HeaderSpanFactory;
import ui.spans.ValueSpanFactory;

public class ScoreDetailBinding extends ScoreSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no binding expression, so mapBindings finds it by id into slot
        // 4.
        sViewsWithIds.put(R.id.divider, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1L;
    public ScoreDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScoreDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // primaryText is slot 3, secondaryText slot 1, tertiaryText slot 2 and the divider slot 4,
        // in the base constructor's argument order.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits used: 0x2 away, 0x4 home, 0x8 score and 0x10 invalidate-all. The field
                // starts at -1 until this call from the constructor. 0x10 lies in each of the
                // masks 0x12, 0x14 and 0x18, so all three texts are rebuilt.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.item goes to setMarketInfo, the team ids to the value factories and BR.score to the
        // header factory. Other ids return false.
        if (BR.item == variableId) {
            setMarketInfo((ScoreboardItem) variable);
            return true;
        }
        if (BR.awayTeam == variableId) {
            setAwayTeam((ValueSpanFactory) variable);
            return true;
        }
        if (BR.homeTeam == variableId) {
            setHomeTeam((ValueSpanFactory) variable);
            return true;
        }
        if (BR.score == variableId) {
            setScore((HeaderSpanFactory) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAwayTeam(ValueSpanFactory AwayTeam) {
        this.mAwayTeam = AwayTeam;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.awayTeam);
        super.requestRebind();
    }
    @Override
    public void setScore(HeaderSpanFactory Score) {
        // The score header factory is kept in mStatus and marked with bit 0x8.
        this.mStatus = Score;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.score);
        super.requestRebind();
    }
    @Override
    public void setHomeTeam(ValueSpanFactory HomeTeam) {
        this.mHomeTeam = HomeTeam;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.homeTeam);
        super.requestRebind();
    }
    public void setMarketInfo(ScoreboardItem MarketInfo) {
        this.mMarketInfo = MarketInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so setter calls made during this pass start
        // a new rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Spanned awayTeamBuildValueTextViewGetContext = null;
        Spanned homeTeamBuildValueTextViewGetContext = null;
        float homeTeamGetAlignmentFactor = 0f;
        ValueSpanFactory awayTeam = this.mAwayTeam;
        float awayTeamGetAlignmentFactor = 0f;
        Spanned statusBuildHeaderTextViewGetContext = null;
        float statusGetAlignmentFactor = 0f;
        HeaderSpanFactory status = this.mStatus;
        ValueSpanFactory homeTeam = this.mHomeTeam;

        // Mask 0x12 is awayTeam (0x2) or invalidate-all (0x10). A null factory leaves the text
        // null and the alignment 0f, and both are still written below.
        if ((dirtyFlags & 0x12L) != 0) {

                if (awayTeam != null) {
                    awayTeamBuildValueTextViewGetContext = awayTeam.buildValueText(getRoot().getContext());
                    awayTeamGetAlignmentFactor = awayTeam.getAlignmentFactor();
                }
        }
        // Mask 0x14: setHomeTeam alone sets 0x4, and 0x4 & 0x12 and 0x4 & 0x18 are both zero, so
        // only tertiaryText is touched.
        if ((dirtyFlags & 0x14L) != 0) {

                if (homeTeam != null) {
                    homeTeamGetAlignmentFactor = homeTeam.getAlignmentFactor();
                    homeTeamBuildValueTextViewGetContext = homeTeam.buildValueText(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (status != null) {
                    // The header text is built with the root view's context, the same context used
                    // for the two value texts.
                    statusBuildHeaderTextViewGetContext = status.buildHeaderText(getRoot().getContext());
                    statusGetAlignmentFactor = status.getAlignmentFactor();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, awayTeamBuildValueTextViewGetContext);
            // Each text view receives both its text and its factory's alignment factor in the same
            // block, so the two are always updated together.
            TextAlignment.setAlignmentFactor(this.primaryText, awayTeamGetAlignmentFactor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, statusBuildHeaderTextViewGetContext);
            TextAlignment.setAlignmentFactor(this.secondaryText, statusGetAlignmentFactor);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, homeTeamBuildValueTextViewGetContext);
            TextAlignment.setAlignmentFactor(this.tertiaryText, homeTeamGetAlignmentFactor);
        }
    }
}
