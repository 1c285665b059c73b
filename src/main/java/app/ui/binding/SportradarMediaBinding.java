/*
 * Binds a media view model and an ErrorPresentation to a layout with a web view, a
 * ShimmerFrameLayout placeholder, a message text and a button. Four LiveData from the view model
 * and its ViewStateHolder are observed as local fields 0 to 3. Their emissions and the two setters
 * set dirty bits, and executeBindings rewrites only the views whose bits are set. Clicks on the
 * button reach _internalCallbackOnClick through mCallback6 and ask the current view model to
 * reload; when no view model is set, a click does nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import cz.garrimex.sazkabet.core.view.MeasurableWebView;
import cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarViewModel;

import callback.OnClickListener;
import app.ui.BR;
import app.viewstate.ErrorPresentation;
import app.viewstate.MessageMapping;
import app.viewstate.ViewStateHolder;
import app.view.FadeAnimationsKt;
import app.view.TextViewBindingsKt;

/**
 * Binds the Sportradar media view. As the retry click handler, it receives clicks from its button
 * through its click listener.
 */
public class SportradarMediaBinding  extends MediaDetailBaseBinding implements OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 getLoading (field 0), 0x2 isProgress (field 1), 0x4 error (field 2), 0x8 isContent
     * (field 3), 0x10 item, 0x20 media, 0x40 full refresh; it starts at -1 and the constructor
     * resets it to 0x40.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ShimmerFrameLayout mboundView2;
    /**
     * Built once in the constructor with id 1, and attached to the button only on a full refresh
     * because the listener itself never changes.
     */
    private final View.OnClickListener mCallback6;

    public SportradarMediaBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Each of these handlers sets its bit only for a whole-object change (BR._all), which is how a
     * LiveData emission arrives.
     */
    private boolean onChangeViewStateIsLoading(LiveData<Boolean> ViewStateIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewStateIsEmpty(LiveData<Boolean> ViewStateIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewStateError(LiveData<Throwable> ViewStateError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewStateLoading(LiveData<Boolean> ViewStateLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 loading, 1 progress, 2 error, 3 content; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewStateIsLoading((LiveData) object, fieldId);
            case 1 :
                return onChangeViewStateIsEmpty((LiveData) object, fieldId);
            case 2 :
                return onChangeViewStateError((LiveData) object, fieldId);
            case 3 :
                return onChangeViewStateLoading((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.item routes to setEvent and BR.viewModel to setMedia; other ids return false.
        if (BR.item == variableId) {
            setEvent((ErrorPresentation) variable);
        }
        else if (BR.viewModel == variableId) {
            setMedia((SportRadarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(ErrorPresentation Item) {
        this.mEvent = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setMedia(SportRadarViewModel Media) {
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        SportRadarViewModel media = mMedia;
        if (media != null) {
            media.reload();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ErrorPresentation item = mEvent;
        SportRadarViewModel media = mMedia;
        Throwable mediaErrorValue = null;
        // 0x74 joins the error LiveData bit (0x4), item (0x10), media (0x20) and full refresh
        // (0x40). With setEvent alone, 0x10 & 0x74 = 0x10, so the mapping is re-read and the error
        // text rewritten.
        long errorDirtyFlags = 0x74L & dirtyFlags;
        // The mapping is read only when the error text will be rewritten; a null item gives a null
        // mapping.
        MessageMapping itemGetMessage = errorDirtyFlags != 0L && item != null ? item.getDescriptionMapping() : null;
        boolean mediaLoadingGetValue = false;
        boolean stateHolderIsLoadingGetValue;
        boolean stateHolderIsContentVisibleGetValue;

        // 0x7f covers bits 0x1 to 0x40, so any dirty bit enters this block.
        if ((0x7fL & dirtyFlags) != 0L) {
                // 0x6a joins progress (0x2), content (0x8), media and full refresh; the state
                // holder is fetched only when one of its two LiveData must be read.
                if ((0x6aL & dirtyFlags) != 0L) {
                        ViewStateHolder mediaGetStateHolder;
                        if (media != null) {
                            mediaGetStateHolder = media.getStateHolder();
                        } else {
                            mediaGetStateHolder = null;
                        }

                        if ((dirtyFlags & 0x62L) != 0L) {
                                LiveData<Boolean> stateHolderIsLoading;
                                if (mediaGetStateHolder != null) {
                                    stateHolderIsLoading = mediaGetStateHolder.isProgress();
                                } else {
                                    stateHolderIsLoading = null;
                                }
                                // Moves the observer on field 1 to the current holder's
                                // isProgress, or drops it when null, so replacing the model
                                // unhooks the old holder.
                                updateLiveDataRegistration(1, stateHolderIsLoading);
                                // safeUnbox maps a null LiveData or a missing value to false,
                                // which hides the placeholder.
                                stateHolderIsLoadingGetValue = ViewDataBinding.safeUnbox(stateHolderIsLoading != null ? stateHolderIsLoading.getValue() : null);
                        } else {
                                stateHolderIsLoadingGetValue = false;
                        }
                        if ((dirtyFlags & 0x68L) != 0L) {
                                LiveData<Boolean> stateHolderIsContentVisible;
                                if (mediaGetStateHolder != null) {
                                    stateHolderIsContentVisible = mediaGetStateHolder.isContent();
                                } else {
                                    stateHolderIsContentVisible = null;
                                }
                                // Moves the observer on field 3 in the same way for isContent.
                                updateLiveDataRegistration(3, stateHolderIsContentVisible);
                                stateHolderIsContentVisibleGetValue = ViewDataBinding.safeUnbox(stateHolderIsContentVisible != null ? stateHolderIsContentVisible.getValue() : null);
                        } else {
                                stateHolderIsContentVisibleGetValue = false;
                        }
                } else {
                        stateHolderIsContentVisibleGetValue = false;
                        stateHolderIsLoadingGetValue = false;
                }
                // 0x61 joins the loading bit with the media and full-refresh bits.
                if ((dirtyFlags & 0x61L) != 0L) {
                        LiveData<Boolean> mediaLoading;
                        if (media != null) {
                            mediaLoading = media.getLoading();
                        } else {
                            mediaLoading = null;
                        }
                        updateLiveDataRegistration(0, mediaLoading);
                        mediaLoadingGetValue = ViewDataBinding.safeUnbox(mediaLoading != null ? mediaLoading.getValue() : null);
                }
                if (errorDirtyFlags != 0L) {
                        LiveData<Throwable> mediaError;
                        if (media != null) {
                            mediaError = media.getError();
                        } else {
                            mediaError = null;
                        }
                        // Re-registered even when null, so an old model's error LiveData stops
                        // triggering rebinds; mediaErrorValue stays null when there is no LiveData
                        // or no value.
                        updateLiveDataRegistration(2, mediaError);
                        if (mediaError != null) {
                            mediaErrorValue = mediaError.getValue();
                        }
                }
        } else {
                stateHolderIsContentVisibleGetValue = false;
                stateHolderIsLoadingGetValue = false;
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // The listener is attached only on the full-refresh pass that follows construction or
            // invalidateAll.
            this.btnMultiSport.setOnClickListener(mCallback6);
        }
        if ((0x61L & dirtyFlags) != 0L) {
            // The button and the message text share the loading value: both are shown for true and
            // gone for false or for no value.
            FadeAnimationsKt.setVisibleOrGone(this.btnMultiSport, mediaLoadingGetValue);
            FadeAnimationsKt.setVisibleOrGone(this.matchNotActiveText, mediaLoadingGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            // The placeholder follows isProgress.
            FadeAnimationsKt.setVisibleOrGone(this.mboundView2, stateHolderIsLoadingGetValue);
        }
        if (errorDirtyFlags != 0L) {
            // The text comes from the current error and the item's message mapping, either of
            // which may be null.
            TextViewBindingsKt.setErrorText(this.matchNotActiveText, mediaErrorValue, itemGetMessage);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // The web view uses setVisibleOrInvisible, unlike the other views here, which use
            // setVisibleOrGone.
            FadeAnimationsKt.setVisibleOrInvisible(this.matchWeb, stateHolderIsContentVisibleGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets 0x40, which passes every mask tested in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    private SportradarMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches ids 0 to 3 in onFieldChange; slots 4, 3 and 1 become
        // the button, the message text and the web view.
        super(bindingComponent, root, 4
            , (MaterialButton) bindings[4]
            , (TextView) bindings[3]
            , (MeasurableWebView) bindings[1]
            );
        this.btnMultiSport.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ShimmerFrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.matchNotActiveText.setTag(null);
        this.matchWeb.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the listener already exists when the first
        // executeBindings attaches it under bit 0x40.
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): media.loading
        flag 1 (0x2L): media.stateHolder.isLoading
        flag 2 (0x4L): media.error
        flag 3 (0x8L): media.stateHolder.isContentVisible
        flag 4 (0x10L): item
        flag 5 (0x20L): media
        flag 6 (0x40L): null
    flag mapping end*/
}
