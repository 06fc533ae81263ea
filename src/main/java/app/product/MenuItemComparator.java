/*
 * Comparator chosen by an int mode: mode 0 casts both arguments to MenuItemObject and puts higher
 * recommendation levels first, while any other mode casts them to SortableItems.Item and orders
 * them by sort key.
 */
package app.product;

import com.dravirel.module.pojos.services.MenuItemObject;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import sorting.SortableItems;

public final class MenuItemComparator implements Comparator {
    public static final MenuItemComparator BY_RECOMMENDATION_LEVEL = new MenuItemComparator(0);
    public static final MenuItemComparator BY_SORT_KEY = new MenuItemComparator(1);
    /**
     * Fixed at construction; arguments must be of the type the mode expects, or the casts below
     * throw ClassCastException.
     */
    public final int mode;

    @Override
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 0:
                {
                    // descending recommendation level
                    MenuItemObject menuItemObject = (MenuItemObject) first;
                    return Intrinsics.compare(((MenuItemObject) second).getRecommendationLevel(), menuItemObject.getRecommendationLevel());
                }
            // Any mode other than 0 lands here, so BY_SORT_KEY (1) and unknown values both compare
            // sort keys.
            default:
                {
                    SortableItems.Item item = (SortableItems.Item) first;
                    SortableItems.Item other = (SortableItems.Item) second;
                    return item.getSortKey().compareTo(other.getSortKey());
                }
        }
    }

    public MenuItemComparator(int mode) {
        this.mode = mode;
    }
}
