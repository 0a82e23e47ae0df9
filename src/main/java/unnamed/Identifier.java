package unnamed;

/**
 * Wraps a value; two identifiers are equal only when they hold the very same object.
 */
public final class Identifier {

  public final Object value;

  public Identifier(Object value) {
    this.value = value;
  }

public boolean equals(Object other) {
    if (other == this) {
        return true;
    }

    if (other instanceof Identifier) {
        Identifier otherKey = (Identifier) other;
        // Identity comparison, not equals, so two wrappers around equal but distinct objects
        // differ.
        return this.value == otherKey.value;
    }

    return false;
}

public int hashCode() {
    // Uses the value's own hashCode, which can split identical objects across no buckets but lets
    // unequal wrappers share one; a null value throws here.
    return this.value.hashCode() ^ 0xf4243;
}

@Override
public String toString() {
    return "Identifier{value=" + value + "}";
}
}
