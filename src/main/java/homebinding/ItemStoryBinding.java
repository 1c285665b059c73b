/*
 * Shows a story tile's image. Setting the item marks the binding dirty and asks for a rebind, and
 * the binding pass then has Coil load the item's image URL into the root ImageView.
 */
package homebinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import coil.Coil;
import coil.request.ImageRequest;
import story.StoryPreview;

/**
 * Binds a story tile of the home stories strip: the item variable's image goes into the root
 * ImageView.
 */
public abstract class ItemStoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView storyImage;

    private StoryPreview mItem;
    /**
     * This starts true, so the first binding pass counts as pending even before any item is set.
     */
    private boolean mDirty = true;

    protected ItemStoryBinding(DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // The layout's root is itself the ImageView; any other root type makes this cast throw
        // ClassCastException.
        this.storyImage = (ImageView) root;
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the item id is accepted. The new item is stored, marked dirty and a rebind is
        // requested, and true tells the caller it was taken.
        if (variableId == app.BR.item) {
            mItem = (StoryPreview) variable;
            mDirty = true;
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared first, so a pass with a null item also counts as done.
        mDirty = false;
        if (mItem == null) {
            // With no item, no request is made and the view keeps its last image.
            return;
        }
        ImageRequest request = new ImageRequest.Builder(storyImage.getContext())
            .data(mItem.getImageUrl())
            .target(storyImage)
            .build();
        // Coil runs the request asynchronously and sets the image on the target view when it is
        // loaded.
        Coil.imageLoader(storyImage.getContext()).enqueue(request);
    }
}
