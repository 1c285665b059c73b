/*
 * Gives fragments the MAP role when findSuperclassDepth links their class to SupportMapFragment,
 * and null otherwise; that class is looked up by name once and may be absent.
 */
package app.a11y.checks

import app.a11y.model.ViewNode.ElementType.MAP
import app.a11y.resolve.FragmentRoleResolver
import app.util.getKotlinClassOrNull
import kotlin.reflect.KClass

class MapFragmentResolver : FragmentRoleResolver {
  override fun getRoleForFragment(fragmentClass: KClass<out Any>) = when {
    supportMapFragmentClass != null && supportMapFragmentClass.findSuperclassDepth(fragmentClass) != null -> MAP
    else -> null
  }

  companion object {
    private val supportMapFragmentClass = "com.google.android.gms.maps.SupportMapFragment".getKotlinClassOrNull()
  }
}
