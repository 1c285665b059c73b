/*
 * Abstract base for a header binding with an icon and a title text. It holds two variables: the
 * title text source (item) and a leagues header model (viewModel). A subclass such as IconBinding
 * writes both fields in its setters and reads them when it rebinds. The two views are fixed once
 * by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.text2.HeaderTitleText;
import app.league.list.LeaguesHeaderItem;

public abstract class IconTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    /**
     * Text source resolved against a context when the title is rebound; null leaves the title
     * empty.
     */
    protected HeaderTitleText item;
    protected LeaguesHeaderItem viewModel;

    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView IconView
        , TextView TitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = IconView;
        this.titleView = TitleView;
    }
    /**
     * Implementations store the value and mark the title for rebinding.
     */
    public abstract void setItem(HeaderTitleText Item);
}
