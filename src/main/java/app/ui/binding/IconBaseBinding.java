/*
 * Base for an icon button binding that holds a MediaControls state and a MediaControlsPresenter
 * icon; it maps no views, and only setIcon is abstract.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mediacontrols.MediaControlsPresenter;
import event2.MediaControls;

public abstract class IconBaseBinding extends ViewDataBinding {

    protected MediaControls mState;

    protected MediaControlsPresenter mIcon;

    protected IconBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setIcon(MediaControlsPresenter Icon);
}
