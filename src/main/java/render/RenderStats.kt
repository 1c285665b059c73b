/*
 * Holds timing and count figures from a render pass and derives the time not attributed to any
 * measured category.
 */
package render

data class RenderStats(
    val totalTime: Float,
    val generalDrawablesTime: Float,
    val generalDrawablesCount: Int,
    val textsTime: Float,
    val textsCount: Int,
    val canvasTime: Float,
    val canvasCount: Int,
    val canvasSkeletonsCount: Int
) {
    /**
     * Declared in the class body rather than the constructor, so the data-class equals, hashCode,
     * copy and component functions leave it out.
     */
    val unaccountedTime: Float

    init {
        // With totalTime 10, general drawables 3, texts 2 and canvas 4, the result is 1. It goes
        // negative if the parts add up to more than the total.
        unaccountedTime = totalTime - generalDrawablesTime - textsTime - canvasTime
    }

    /**
     * Replaces the data-class default: it prints "Stats(" and leaves out unaccountedTime.
     */
    override fun toString(): String = StringBuilder("Stats(totalTime=").append(totalTime).append(", generalDrawablesTime=")
            .append(generalDrawablesTime).append(", generalDrawablesCount=")
            .append(generalDrawablesCount).append(", textsTime=").append(textsTime).append(", textsCount=")
            .append(textsCount).append(", canvasTime=").append(canvasTime)
            .append(", canvasCount=").append(canvasCount)
            .append(", canvasSkeletonsCount=").append(canvasSkeletonsCount)
            .append(')').toString()
}
