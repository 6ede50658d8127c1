/*
 * Abstract value base that stores the two fields once and implements the Category getters,
 * toString, equals and hashCode. Equality and hashing both use only id and name, treating null as
 * an ordinary value, so equal objects always have equal hashes.
 */
package com.cydanix.api.model.discussion;

/**
 * Base of AutoValue_Category: holds id and name and compares by value.
 */
abstract class $AutoValue_Category extends Category {

  private final String id;
  private final String name;

  $AutoValue_Category(
      String id,
      String name) {
    this.id = id;
    this.name = name;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "Category{id=" + id + ", name=" + name + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against Category, not this class, so any Category with equal id and name counts
    // as equal, whichever subclass it is.
    if (!(o instanceof Category)) {
      return false;
    }
    Category that = (Category) o;
    return (id == null ? that.getId() == null : id.equals(that.getId()))
        && (name == null ? that.getName() == null : name.equals(that.getName()));
  }

  @Override
  public int hashCode() {
    // Folds the fields in order: XOR the hash of id into 1000003, multiply by 1000003, then XOR
    // the hash of name. A null field adds 0, which matches how equals treats null.
    int h = 1000003;
    h ^= id == null ? 0 : id.hashCode();
    h *= 1000003;
    h ^= name == null ? 0 : name.hashCode();
    return h;
  }
}
