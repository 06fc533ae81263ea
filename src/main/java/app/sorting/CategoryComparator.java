/*
 * A stateless comparator shared through one instance; it checks sort orders first and falls back
 * to a case-insensitive label comparison only when both orders are equal or both missing.
 */
package app.sorting;

import com.dravirel.module.pojos.services.MenuCategoryObject;

import java.util.Comparator;

/**
 * Orders categories by their sort order; categories without one go last, ties by label.
 */
public final class CategoryComparator implements Comparator<MenuCategoryObject> {
    public static final CategoryComparator INSTANCE = new CategoryComparator();

    @Override
    public int compare(MenuCategoryObject left, MenuCategoryObject right) {
        Integer a = left.getSortOrder();
        Integer b = right.getSortOrder();
        // Orders 2 and 5 give a negative result, so 2 sorts first.
        if (a != null && b != null && !a.equals(b)) {
            return a.compareTo(b);
        }
        if (a == null && b != null) {
            return 1;
        }
        if (a != null && b == null) {
            return -1;
        }
        return left.getItemLabel().compareToIgnoreCase(right.getItemLabel());
    }
}
