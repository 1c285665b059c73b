/*
 * Named boolean flag with value equality: equals, hashCode and toString all use both name and
 * value.
 */
package zalrolor

class GateKeeper(val name: String, val value: Boolean) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GateKeeper) return false
    if (name != other.name) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    // Adds 1 or 0 for value to 31 times the name hash, matching equals.
    result = 31 * result + if (value) 1 else 0
    return result
  }

  override fun toString(): String {
    return "GateKeeper(name=$name, value=$value)"
  }
}
