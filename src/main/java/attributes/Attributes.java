/*
 * Immutable string-to-string map built once through Builder; its equality, hash code and text are
 * all taken from the wrapped map.
 */
package attributes;

import java.util.Collections;

import java.util.HashMap;
import java.util.Map;

/**
 * An immutable key-value map.
 */
public final class Attributes {
  public static final Attributes EMPTY = builder().build();

  private final Map<String, String> values;

  public static Builder builder() {
    return new Builder();
  }

  public Map<String, String> getValues() {
    return values;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Attributes)) {
      return false;
    }
    Attributes other = (Attributes) obj;
    // Two instances are equal when both maps hold the same entries, whatever their insertion
    // order.
    return values.equals(other.values);
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return values.toString();
  }

  private Attributes(Map<String, String> values) {
    this.values = values;
  }

  public static final class Builder {

    private HashMap<String, String> values = new HashMap<>();

    public Attributes build() {
      // build nulls the builder's map after wrapping it, so a second build throws and the builder
      // can no longer reach the map behind the returned view.
      if (values == null) {
        throw new IllegalStateException("cannot call build() twice");
      }
      Attributes result = new Attributes(Collections.unmodifiableMap(values));
      values = null;
      return result;
    }
  }
}
