package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewstate.ErrorPresentation;
import cz.garrimex.sazkabet.velderio.events.detail.analysis.EventDetailAnalysisViewModel;

/**
 * Base binding of the event detail analysis tab: the analysis text, the analysis view model and
 * how its errors are shown.
 */
public abstract class AnalysisDetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView analysisText;
    @Nullable
    protected ErrorPresentation eventData;
    @Nullable
    protected EventDetailAnalysisViewModel analysis;

    protected AnalysisDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView analysisText) {
        super(bindingComponent, root, localFieldCount);
        this.analysisText = analysisText;
    }

    public abstract void setEventData(@Nullable ErrorPresentation eventData);

    public abstract void setAnalysis(@Nullable EventDetailAnalysisViewModel analysis);
}
