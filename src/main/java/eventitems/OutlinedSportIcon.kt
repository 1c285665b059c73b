/*
 * Requests the outlined variant of a sport icon, named by the sport name's slug computed once.
 */
package eventitems

import app.image2.IconRequest
import app.image2.IconType
import app.text.toSlug

data class OutlinedSportIcon(val sportName: String) : IconRequest {
    private val slug = sportName.toSlug()
    override val iconName: String
        get() = slug

    override val iconType: IconType = IconType.OUTLINED
}
