/*
 * One click handler serves two targets, chosen by kind. Kind 0 navigates from home to the filters
 * screen through the fragment's NavController. Any other value opens the order-details screen for
 * the first entry of the fragment's cachedItems, and does nothing when that list is null or empty.
 */
package app.home;

import android.view.View;

import androidx.navigation.NavController;

import com.dravirel.module.MainActivity;
import com.dravirel.module.pojos.RecentOrdersDto;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.ui.model.ViewRouter;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class HomeClickListener
implements View.OnClickListener {
    /**
     * Selects the action. 0 means filters navigation, and every other value means order details,
     * as ActiveOrdersObserver passes 1.
     */
    public final int kind;
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                HomeFragment homeFragment = this.fragment;
                int n = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Collection collection = homeFragment.cachedItems;
                boolean bl = collection == null || collection.isEmpty() ? true : false;
                // XOR with true negates bl, so details open only when at least one active order is
                // cached.
                if (bl ^ true) {
                    ViewRouter viewRouter = ViewRouter.Companion.getInstance();
                    MainActivity mainActivity = homeFragment.getMainActivity();
                    ArrayList<RecentOrdersDto> arrayList = homeFragment.cachedItems;
                    Intrinsics.checkNotNull(arrayList);
                    viewRouter.openOrderDetails(mainActivity, ((RecentOrdersDto)CollectionsKt.first(arrayList)).getOrderUid());
                }
                return;
            }
            // Case 0 has no body and leaves the switch, falling through to the navigation code
            // below. The default branch returns before reaching it.
            case 0: 
        }
        HomeFragment homeFragment = this.fragment;
        int n = HomeFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        NavController navController = homeFragment.navController;
        // navController must be initialised before a tap, otherwise the click throws.
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        navController.navigate(R.id.action_homeFragment_to_filtersFragment, null, null);
    }

    public HomeClickListener(HomeFragment homeFragment, int n) {
        this.kind = n;
        this.fragment = homeFragment;
    }
}
