/*
 * Scales the edges in place by absolute factors, truncating toward zero. Left 3 at 1.5 becomes 4;
 * factors of 1 return early.
 */
package app.a11y.checks

import android.graphics.Rect
import kotlin.math.abs

fun Rect.scale(scaleX: Float, scaleY: Float) {
    var scaleX = scaleX
    var scaleY = scaleY
    scaleX=abs(scaleX)
    scaleY=abs(scaleY)
    if(scaleX == 1f&& scaleY ==1f){
        return
    }
    left= (left* scaleX).toInt()
    top=(top* scaleY).toInt()
    right=(right* scaleX).toInt()
    bottom=(bottom* scaleY).toInt()
}
