/*
 * Immutable category entry holding an id, a name and a selection flag, and usable as a list
 * adapter item. An adapter can tell two things apart: whether a row is the same category, matched
 * by id alone, and whether its content changed, checked with full equality.
 */
package com.cydanix.discussions.java.categories;

import com.appunite.rx.android.adapter.BaseAdapterItem;

import java.io.Serializable;
import java.util.Objects;

import javax.annotation.Nonnull;

public class CategoryItem implements BaseAdapterItem, Serializable {
    private final String id;
    private final String name;
    private final boolean isSelected;

    public CategoryItem(String id, String name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    /**
     * Returns a copy and leaves this item unchanged. A selection change therefore always produces
     * a new object that compares unequal to the old one.
     */
    public CategoryItem withSelection(boolean isSelected) {
        return new CategoryItem(getId(), getName(), isSelected);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CategoryItem that = (CategoryItem) o;

        // Selection is part of equality, so toggling an item makes same() return false while
        // matches() still returns true.
        return isSelected == that.isSelected
                && Objects.equals(id, that.id)
                && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, isSelected);
    }

    @Override
    public String toString() {
        return "CategoryItem{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    @Override
    public long adapterId() {
        // The id's String hashCode is widened to long. Two different ids can therefore produce the
        // same adapter id.
        return getId().hashCode();
    }

    @Override
    public boolean matches(@Nonnull BaseAdapterItem baseAdapterItem) {
        // Identity is the id alone. Name and selection changes still count as the same row.
        return baseAdapterItem instanceof CategoryItem
                && getId().equals(((CategoryItem) baseAdapterItem).getId());
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem baseAdapterItem) {
        // This is full equality, so any difference in id, name or selection counts as changed
        // content.
        return equals(baseAdapterItem);
    }
}
