/*
 * Wraps a non-null name string as a value whose equality, hash code and text form depend only on
 * that name.
 */
package app.event;

import utils.ValueHelpers;

public final class Encoding {

  /**
   * A null name throws at once, so equals and hashCode never meet a null field.
   */
  public Encoding(String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    } else {
      this.name = name;
      return;
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Encoding)) {
      return false;
    }
    String name = ((Encoding) o).name;
    return this.name.equals(name);
  }

  @Override
  public final int hashCode() {
    return name.hashCode() ^ 0xf4243;
  }

  @Override
  public final String toString() {
    return ValueHelpers.join(new StringBuilder("Encoding{name=\""), name, "\"}");
  }

  public final String name;
}
