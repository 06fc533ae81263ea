/*
 * Keeps only the active orders from each observed order list and drives the home screen's
 * active-order row from them. The filtered list is stored in the fragment's cachedItems, which
 * HomeClickListener later reads to open the first order's details. The row shows the first active
 * order's ETA only when a resource flag allows it and that ETA is at most 1440. Otherwise the row
 * is hidden, and it is also hidden for a user whose verified flag is explicitly false. Every
 * emission reattaches the row's click listener.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dravirel.module.databinding.HomeFragmentBinding;
import com.dravirel.module.pojos.RecentOrdersDto;
import com.dravirel.module.pojos.VerifiedUser;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class ActiveOrdersObserver
implements Observer {
    public final HomeFragment fragment;

    @Override
    public final void onChanged(Object object) {
        HomeFragment homeFragment = this.fragment;
        // The observed value must be a List of RecentOrdersDto. A null list leaves cachedItems
        // null rather than empty.
        Iterable iterable = (List)object;
        int n = HomeFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Collection collection;
        if (iterable == null) {
            collection = null;
        } else {
            ArrayList list = new ArrayList<>();
            // Filtering keeps the source order, so "first" below means the first active order as
            // delivered. For example, [inactive A, active B, active C] becomes [B, C], and B's ETA
            // is the one used.
            for (Object item : iterable) {
                if (((RecentOrdersDto)item).isActive()) {
                    list.add(item);
                }
            }
            collection = CollectionsKt.toMutableList(list);
        }
        // cachedItems is shared with HomeClickListener, which reads it at tap time. It is assigned
        // here before that listener is attached at the end of this method.
        homeFragment.cachedItems = (ArrayList)collection;
        boolean bl = collection == null || collection.isEmpty();
        // The ETA row is shown only for an active order due within a day
        boolean etaShown = false;
        if (!bl && homeFragment.getResources().getBoolean(R.bool.showScheduledOrderEtaMintuesOnHome)) {
            ArrayList<RecentOrdersDto> arrayList = homeFragment.cachedItems;
            Intrinsics.checkNotNull(arrayList);
            // Boundary is inclusive. An ETA of 90 or 1440 shows the row, while 1500 leaves
            // etaShown false, so the row is hidden below.
            if (((RecentOrdersDto)CollectionsKt.first(arrayList)).getEtaMin() <= 1440L) {
                HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
                // A null binding throws instead of skipping the update, so this observer must only
                // fire while the view binding is set.
                if (homeFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView activeOrderEta = homeFragmentBinding.activeOrderEta;
                ArrayList<RecentOrdersDto> arrayList2 = homeFragment.cachedItems;
                Intrinsics.checkNotNull(arrayList2);
                activeOrderEta.setText(AppUtils.formatEta(Long.valueOf(((RecentOrdersDto)CollectionsKt.first(arrayList2)).getEtaMin())));
                HomeFragmentBinding homeFragmentBinding2 = homeFragment.binding;
                if (homeFragmentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                homeFragmentBinding2.activeOrderLayout.setVisibility(View.VISIBLE);
                etaShown = true;
            }
        }
        // Reached when there are no active orders, the resource flag is off, or the first ETA
        // exceeds the limit.
        if (!etaShown) {
            HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
            if (homeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            homeFragmentBinding.activeOrderLayout.setVisibility(View.GONE);
        }
        VerifiedUser verifiedUser = homeFragment.getModel().getVerifiedUser();
        // Only an explicit Boolean.FALSE hides the row. A null user or a null verified value
        // leaves the earlier decision in place.
        boolean bl2 = verifiedUser == null ? false : Intrinsics.areEqual(verifiedUser.getVerified(), Boolean.FALSE);
        if (bl2) {
            HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
            if (homeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            homeFragmentBinding.activeOrderLayout.setVisibility(View.GONE);
        }
        HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
        if (homeFragmentBinding != null) {
            // Kind 1 takes HomeClickListener's non-zero branch, which opens the first cached
            // order.
            homeFragmentBinding.activeOrderLayout.setOnClickListener(new HomeClickListener(homeFragment, 1));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public ActiveOrdersObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
