/*
 * Holds typed references to the account screen's views for a subclass that does the binding work.
 * The constructor passes bindingComponent, root and localFieldCount up to ViewDataBinding, then
 * stores each view it receives in a final field, so the set of views is fixed once the binding
 * exists. Nothing here reads or writes the views or the view model. deletedAccountLayout is itself
 * a binding, and its views are reached through it rather than through this class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.sazkabet.user.myaccount.MyAccountViewModel;

/**
 * Base of the account screen's binding: the views the screen and its binding use, and the view
 * model the concrete binding sets.
 */
public abstract class MyAccountBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Button depositButton;
    @NonNull
    public final MaterialButton logoutButton;
    @NonNull
    public final Button withdrawButton;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ImageView accountImage;
    /**
     * A nested binding for an included layout rather than a View, so callers reach its views
     * through its own fields.
     */
    @NonNull
    public final LayoutDeletedAccountBinding deletedAccountLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialTextView balanceErrorText;
    @NonNull
    public final MaterialTextView accountTitle;
    @NonNull
    public final MaterialTextView balanceText;
    @NonNull
    public final MaterialTextView userNameText;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;

    /**
     * Stays null until a subclass assigns it; this class declares no setter and never reads it.
     */
    protected MyAccountViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged and sizes its table of observed fields.
     * The views arrive already found, so this constructor looks nothing up.
     */
    protected MyAccountBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier,
            Button depositButton, MaterialButton logoutButton, Button withdrawButton, ComposeView composeView,
            ImageView accountImage, LayoutDeletedAccountBinding deletedAccountLayout, RecyclerView recyclerView,
            MaterialTextView balanceErrorText, MaterialTextView accountTitle, MaterialTextView balanceText,
            MaterialTextView userNameText, View dividerBottom, View dividerTop) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.depositButton = depositButton;
        this.logoutButton = logoutButton;
        this.withdrawButton = withdrawButton;
        this.composeView = composeView;
        this.accountImage = accountImage;
        this.deletedAccountLayout = deletedAccountLayout;
        this.recyclerView = recyclerView;
        this.balanceErrorText = balanceErrorText;
        this.accountTitle = accountTitle;
        this.balanceText = balanceText;
        this.userNameText = userNameText;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
    }
}
