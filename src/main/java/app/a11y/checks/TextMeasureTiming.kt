package app.a11y.checks

/**
 * How many times TextViewCheck measured text lines, and the nanoseconds spent on it in total.
 */
var TIME_TEXT_VIEW_TEXT_MEASURE_COUNT = 0
var TIME_TEXT_VIEW_TEXT_MEASURE_TOTAL = 0L
