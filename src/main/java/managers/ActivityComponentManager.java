package managers;

import android.app.Activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Hilt's activity component manager under the names the activity base calls; each member hands
 * on to the Hilt member it names.
 */
public class ActivityComponentManager extends dagger.hilt.android.internal.managers.ActivityComponentManager {

    /** Entry point of the retained component that builds the activity component. */
    public interface ActivityComponentEntryPoint
            extends dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    }

    public ActivityComponentManager(Activity activity) {
        super(activity);
    }

    public Object activityComponent() {
        return generatedComponent();
    }

    public SavedStateHandleHolder getFeatureModule() {
        return getSavedStateHandleHolder();
    }
}
