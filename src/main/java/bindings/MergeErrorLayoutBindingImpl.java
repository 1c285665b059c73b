/*
 * Shows the error layout only while the bound view-state source holds a non-null error. It fills
 * the icon, headline and description from the error presentation's three mappings, and reloads the
 * source when the retry button is clicked. The view model's error LiveData is observed in local
 * slot 0. The presentation is not observed, so new mapping output shows only after
 * setErrorPresentation is called again. Each setter or LiveData change sets a dirty bit and
 * requests a rebind, and executeBindings clears all bits and redraws from the current values.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.viewstate.ErrorPresentation;
import app.viewstate.ViewStateSource;
import commonbinding.ErrorLayoutBinding;
import velderio.BR;

/**
 * Binds merge_error_layout: while the screen's state holds an error it shows the error's icon,
 * headline and description, as the error presentation maps them, and a button that reloads.
 * Slots: 0 root, 1 icon, 2 headline, 3 description, 4 retry button.
 */
public class MergeErrorLayoutBindingImpl extends ErrorLayoutBinding {
    @NonNull
    private final View root;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView headline;
    @NonNull
    private final TextView description;
    /**
     * Starts with all bits set so the first bind runs. 0x1 marks the error LiveData, 0x2 the view
     * model, 0x4 the presentation and 0x8 a full invalidate.
     */
    private long dirtyFlags = -1L;

    public MergeErrorLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The layout is a merge, so the caller passes an array of top-level views; only root[0] is
        // searched, for 5 tagged views.
        this(bindingComponent, root[0], mapBindings(bindingComponent, root[0], 5, null, null));
    }

    private MergeErrorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.root = (View) bindings[0];
        this.root.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.headline = (TextView) bindings[2];
        this.headline.setTag(null);
        this.description = (TextView) bindings[3];
        this.description.setTag(null);
        View retryButton = (View) bindings[4];
        retryButton.setTag(null);
        retryButton.setOnClickListener(view -> {
            ViewStateSource source = viewModel;
            if (source != null) {
                source.reload();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ViewStateSource viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setErrorPresentation(@Nullable ErrorPresentation errorPresentation) {
        this.errorPresentation = errorPresentation;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ViewStateSource) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        LiveData<Throwable> errorData = viewModel != null ? viewModel.getError() : null;
        updateLiveDataRegistration(0, errorData);
        Throwable error = errorData != null ? errorData.getValue() : null;
        root.setVisibility(error != null ? View.VISIBLE : View.GONE);
        // With no presentation, the root still shows for an error, but the icon and texts keep
        // their previous contents. When the error clears, only the visibility changes.
        ErrorPresentation presentation = errorPresentation;
        if (error != null && presentation != null) {
            icon.setImageResource(presentation.getIconMapping().iconFor(error));
            headline.setText(presentation.getHeadlineMapping().messageFor(error));
            description.setText(presentation.getDescriptionMapping().messageFor(error));
        }
    }
}
