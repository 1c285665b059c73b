/*
 * Base for a score row binding. It holds three text views and a divider as final, non-null fields,
 * plus protected slots for the two value factories, the header factory and a scoreboard item.
 * Subclasses implement the three setters and write the factories' output into the text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import event2.ScoreboardItem;
import ui.spans.HeaderSpanFactory;
import ui.spans.ValueSpanFactory;

public abstract class ScoreSummaryBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    /**
     * The divider is passed last even though it is declared first, so subclasses must keep this
     * argument order.
     */
    protected ScoreSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
         TextView primaryText
        ,  TextView secondaryText
        ,  TextView tertiaryText
        ,  View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
         this.primaryText = primaryText;
         this.secondaryText = secondaryText;
         this.tertiaryText = tertiaryText;
         this.divider = divider;
    }

    public abstract void setAwayTeam(ValueSpanFactory awayTeam);
    public abstract void setScore(HeaderSpanFactory status);
    public abstract void setHomeTeam(ValueSpanFactory homeTeam);

    protected ValueSpanFactory mAwayTeam;
    protected ValueSpanFactory mHomeTeam;
    protected ScoreboardItem mMarketInfo;
    protected HeaderSpanFactory mStatus;
}
