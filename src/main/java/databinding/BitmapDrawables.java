package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one betting-ratio cell (layout item_ratio): the ratio bar, its title and the value
 * shown above or inside the bar.
 */
public abstract class BitmapDrawables extends ViewDataBinding {
    @NonNull
    public final View viewRatioValue;
    @NonNull
    public final TextView textRatioTitle;
    @NonNull
    public final TextView textRatioValueTop;
    @NonNull
    public final TextView textRatioValueBottom;

    protected BitmapDrawables(Object bindingComponent, View root, int localFieldCount, View viewRatioValue,
            TextView textRatioTitle, TextView textRatioValueTop, TextView textRatioValueBottom) {
        super(bindingComponent, root, localFieldCount);
        this.viewRatioValue = viewRatioValue;
        this.textRatioTitle = textRatioTitle;
        this.textRatioValueTop = textRatioValueTop;
        this.textRatioValueBottom = textRatioValueBottom;
    }
}
