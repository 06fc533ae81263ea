/*
 * Holds up to three classes as one composite key with matching equals and hashCode; the third
 * class may be null, the first two may not.
 */
package util;

import java.util.Objects;

public final class MultiClassKey {
  public Class<?> firstClass;
  public Class<?> secondClass;
  public Class<?> thirdClass;

  public MultiClassKey() {}

  public MultiClassKey(Class<?> first, Class<?> second, Class<?> resourceClass) {
    initialize(first, second, resourceClass);
  }

  /**
   * Fields are public and reassignable; changing them while the key sits in a hash-based
   * collection changes its hash, so the entry can no longer be found.
   */
  public void initialize(Class<?> first, Class<?> second, Class<?> third) {
    this.firstClass = first;
    this.secondClass = second;
    this.thirdClass = third;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    MultiClassKey that = (MultiClassKey) o;

    if (!firstClass.equals(that.firstClass)) {
      return false;
    }
    if (!secondClass.equals(that.secondClass)) {
      return false;
    }
    return Objects.equals(thirdClass, that.thirdClass);
  }

  @Override
  public int hashCode() {
    int result = firstClass.hashCode();
    result = 31 * result + secondClass.hashCode();
    result = 31 * result + (thirdClass != null ? thirdClass.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The third class is left out of the text.
    return "MultiClassKey{" +
        "first=" + firstClass +
        ", second=" + secondClass +
        '}';
  }
}
