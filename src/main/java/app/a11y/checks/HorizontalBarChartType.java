/*
 * Supplies the HorizontalBarChart class, resolved by fully qualified name on construction,
 * replacing the BarChart class its parent type reports.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class HorizontalBarChartType
        extends BarChartType {

    public final KClass<?> horizontalBarChartClass =
            ClassNameKt.getKotlinClassOrNull("com.github.mikephil.charting.charts.HorizontalBarChart");

    @Override
    public final KClass<?> getViewClass() {
        return horizontalBarChartClass;
    }
}
