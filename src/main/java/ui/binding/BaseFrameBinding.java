package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A screen that is one frame the code fills itself (layout fragment_pdf_viewer).
 */
public abstract class BaseFrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout framePdf;

    protected BaseFrameBinding(Object component, View root, int localFieldCount, FrameLayout framePdf) {
        super(component, root, localFieldCount);
        this.framePdf = framePdf;
    }
}
