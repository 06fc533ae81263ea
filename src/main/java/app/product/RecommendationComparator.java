package app.product;

import com.dravirel.module.pojos.services.MenuItemObject;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

// orders menu items by descending recommendation level
public final class RecommendationComparator implements Comparator<MenuItemObject> {
    public static final RecommendationComparator INSTANCE = new RecommendationComparator();

    @Override
    public final int compare(MenuItemObject menuItemObject, MenuItemObject menuItemObject2) {
        // The second item's level is passed first. This reverses the order Intrinsics.compare gives the levels,
        // so higher levels come earlier.
        return Intrinsics.compare(menuItemObject2.getRecommendationLevel(), menuItemObject.getRecommendationLevel());
    }
}
