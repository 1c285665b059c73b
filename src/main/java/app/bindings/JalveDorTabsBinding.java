/*
 * Abstract base that holds six views of a tabbed layout and a slot for a container view model. Its
 * constructor only stores the views it is given, and no setter for the model is declared here.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerViewModel;

public abstract class JalveDorTabsBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Nothing in this class reads or writes this field after construction.
     */
    protected JalveDorContainerViewModel
            containerViewModel;

    /**
     * fieldCount goes to ViewDataBinding as the number of local fields a subclass registers.
     */
    protected JalveDorTabsBinding(
            Object bindingComponent,
            View root,
            int fieldCount,
            @NonNull Button button,
            @NonNull ImageButton imageButton,
            @NonNull ImageView imageView,
            @NonNull TabLayout tabLayout,
            @NonNull TextView titleView,
            @NonNull ViewPager2 pager
    ) {
        super(bindingComponent, root, fieldCount);

        this.button = button;
        this.imageButton = imageButton;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.pager = pager;
    }

}
