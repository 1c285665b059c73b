/*
 * Reports the nested PhoneWindow DecorView class, looked up by its binary name with a dollar sign,
 * as this ClockDetector subclass's view class.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class PhoneWindowDecorViewType extends ClockDetector {

    public final KClass<?> phoneWindowDecorViewClass =
            ClassNameKt.getKotlinClassOrNull("com.android.internal.policy.impl.PhoneWindow$DecorView");

    @Override
    public final KClass<?> getViewClass() {
        return phoneWindowDecorViewClass;
    }
}
