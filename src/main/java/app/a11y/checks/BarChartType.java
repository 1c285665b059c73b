/*
 * Reports the BarChart class, looked up by fully qualified name per instance, as the view class;
 * HorizontalBarChartType overrides it again.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public class BarChartType extends BarLineChartType {

    public final KClass<?> barChartClass =
            ClassNameKt.getKotlinClassOrNull("com.github.mikephil.charting.charts.BarChart");

    @Override
    public KClass<?> getViewClass() {
        return barChartClass;
    }
}
