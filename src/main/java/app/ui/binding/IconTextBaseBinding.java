/*
 * Abstract base that holds the arrow image and title text views of a header row, plus the title
 * and header item models that a concrete binding fills through its setters; the subclass supplies
 * setTitleModel and the bind logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.text2.LeagueNameText;
import eventitems.SpecialOfferHeaderEventItem;

public abstract class IconTextBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView titleText;
    protected LeagueNameText titleModel;
    protected SpecialOfferHeaderEventItem itemModel;

    protected IconTextBaseBinding(Object locator, View view, int localBindingCount, ImageView arrowImage, TextView titleText) {
        super(locator, view, localBindingCount);
        this.arrowImage = arrowImage;
        this.titleText = titleText;
    }

    public abstract void setTitleModel(LeagueNameText titleModel);
}
