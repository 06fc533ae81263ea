/*
 * Receives item clicks from a category page, holding the PageObjectFragment it was built with.
 */
package app.gridfragment;

import com.dravirel.module.pojos.services.MenuCategoryObject;
import com.dravirel.module.presentation.final_grid_fragment.PageObjectFragment;

import app.search.ItemClickListener;

public final class FinalGridPageAdapterBinder implements ItemClickListener {
    public final PageObjectFragment pageFragment;

    public FinalGridPageAdapterBinder(PageObjectFragment pageFragment) {
        this.pageFragment = pageFragment;
    }

    @Override
    public void click(Object itemObject) {
        // The clicked item must be a MenuCategoryObject or null; any other type throws
        // ClassCastException here.
        MenuCategoryObject categoryObject = (MenuCategoryObject)itemObject;
    }
}
