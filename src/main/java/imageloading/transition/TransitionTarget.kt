/*
 * Marks a drawable target as one that transitions can deliver results to.
 */
package imageloading.transition

import app.image3.DrawableTarget

interface TransitionTarget : DrawableTarget
