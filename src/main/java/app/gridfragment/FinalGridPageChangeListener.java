/*
 * Keeps a grid fragment's active category in step with its view pager. On each page selection it
 * logs the position, takes the category at that index in the model's pager list, stores it as
 * activeMenuCategory and has the fragment process the selection. Scroll callbacks do nothing.
 */
package app.gridfragment;

import androidx.viewpager.widget.ViewPager;

import com.dravirel.module.pojos.services.MenuCategoryObject;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;

import kotlin.jvm.internal.Intrinsics;

import logging.DebugLog;

public final class FinalGridPageChangeListener implements ViewPager.OnPageChangeListener {
   public final FinalGridFragment fragment;

   public FinalGridPageChangeListener(FinalGridFragment fragment) {
      this.fragment = fragment;
   }

   public final void onPageScrollStateChanged(int state) {
   }

   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   public final void onPageSelected(int position) {
      DebugLog.tree.tag("FinalGridFragment");
      DebugLog.tree.log("initializeCategoryPagerChangeListener() : Page Selected :" + position);
      FinalGridFragment gridFragment = this.fragment;
      FinalGridFragment.Companion companion = FinalGridFragment.companion;
      // The pager position indexes the model's list directly, so that list must hold one category
      // per pager page, in page order.
      Object page = this.fragment.getModel().getFinalGridPagerList().get(position);
      Intrinsics.checkNotNullExpressionValue(page, "model.finalGridPagerList[position]");
      // activeMenuCategory is assigned before processCategoryPageSelected2 runs for the same
      // position.
      gridFragment.activeMenuCategory = (MenuCategoryObject) page;
      this.fragment.processCategoryPageSelected2(position);
   }
}
