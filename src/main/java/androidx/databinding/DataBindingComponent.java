package androidx.databinding;

import app.image2.ImageLoader;

/**
 * The app's data-binding component, which the data-binding build step would generate: it hands the
 * bindings the instances of the binding-adapter classes they call.
 */
public interface DataBindingComponent {

    ImageLoader getImageLoader();
}
