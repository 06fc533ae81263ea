/*
 * Routes a view click to one of several screen handlers, picked by an integer kind fixed at
 * construction, with target cast to the type that kind expects. Kinds 0 and 1 handle a banner and
 * a list row. Kinds 2, 3 and 7 act on the edit, store grid and profile screens. Kinds 4 to 6 send
 * their fragment back, and any other value is treated as the settings screen. A kind paired with
 * the wrong target type is not caught at construction; it fails with a ClassCastException when the
 * view is clicked.
 */
package app.ui2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;

import com.dravirel.module.api.Api;
import com.dravirel.module.components.AppRecyclerViewAdapter;
import com.dravirel.module.components.AppViewHolder;
import com.dravirel.module.components.IDiffItem;
import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.pojos.BannerDto;
import com.dravirel.module.pojos.StoreFavoriteParams;
import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.presentation.address.edit.EditDravirelFragment;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.dravirel.module.presentation.notify_me.NotifyMeItemsFragment;
import com.dravirel.module.presentation.order.OrderDetailsFragment;
import com.dravirel.module.presentation.order.RecentOrdersFragment;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.presentation.setting.SettingsFragment;
import com.dravirel.module.ui.model.EventManager;
import com.dravirel.module.utils.AppUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import logging.DebugLog;

import uk.co.dranora.R;

public final class DispatchClickListener implements View.OnClickListener
{
    @NonNull public final Object target;
    public final int kind;

    // kind selects which screen's click handling runs on target
    @Override
    public void onClick(@NonNull View view) {
        switch (kind) {
            case 0 -> onBannerClick((BannerDto) target);
            case 1 -> onHolderClick((AppViewHolder) target);
            case 2 -> EditDravirelFragment.onViewClicked((EditDravirelFragment) target);
            case 3 -> onFavoriteClick((FinalGridFragment) target);
            case 4 -> {
                MainFragment fragment = (NotifyMeItemsFragment) target;
                fragment.goBack();
            }
            case 5 -> {
                MainFragment fragment = (OrderDetailsFragment) target;
                fragment.goBack();
            }
            case 6 -> {
                MainFragment fragment = (RecentOrdersFragment) target;
                fragment.goBack();
            }
            case 7 -> onNotifyMeItemsClick((ProfileFragment) target);
            default -> SettingsFragment.onViewClicked((SettingsFragment) target);
        }
    }

    public DispatchClickListener(@NonNull Object target, int kind){
        this.kind = kind; this.target = target;
    }

    /**
     * Logged-in users get the banner shown by its id, and a banner with a null id is ignored.
     * Otherwise a login is requested and the banner is not shown.
     */
    private static void onBannerClick(BannerDto banner) {
        if (AppUtils.isLoggedIn()) {
            String id = banner.getId();
            if (id != null) {
                EventManager.Companion.getInstance().showBanner(id);
            }
        } else {
            EventManager.Companion.getInstance().login(false);
        }
    }

    private static void onHolderClick(AppViewHolder holder) {
        AppRecyclerViewAdapter adapter = holder.adapter;
        // adapter is a late-initialised property, so reading it before it is set throws here. The
        // throw null is never reached, because the Intrinsics call always throws.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The row is looked up by the holder's binding position at click time, and a null item
        // skips the click.
        IDiffItem item = adapter.getItem(holder.getBindingAdapterPosition());
        if (item != null) {
            holder.getBindingAdapterPosition();
            holder.onItemClick(item);
        }
    }

    // toggles the store's favourite state locally and on the server
    private static void onFavoriteClick(FinalGridFragment fragment) {
        ServiceObject service = fragment.getServiceObject();
        Intrinsics.checkNotNull(service);
        // The new state is the inverse of the current one. For example, a store with
        // isFavoriteStore false yields true, which is sent in the request, stored on the object
        // and used to add its id.
        boolean isFavourite = !service.isFavoriteStore;
        DebugLog.Logger logger = DebugLog.logger;
        logger.tag("FinalGridFragment");
        logger.debug("addToFavorites(isFavourite : " + isFavourite + ")");
        ServiceObject current = fragment.getServiceObject();
        Intrinsics.checkNotNull(current);
        String id = current.getId();
        StoreFavoriteParams params = new StoreFavoriteParams(id, isFavourite);
        Api.Companion.getInstance().addStoreToFavorites(fragment.getHostActivity(), params);
        current = fragment.getServiceObject();
        Intrinsics.checkNotNull(current);
        current.isFavoriteStore = isFavourite;
        current = fragment.getServiceObject();
        Intrinsics.checkNotNull(current);
        // The favourite id list follows the new flag: true appends the store id, and false removes
        // one matching occurrence from the ArrayList.
        if (current.isFavoriteStore) {
            ArrayList<String> favoriteStoresIds = fragment.getServicesModel().getFavoriteStoresIds();
            ServiceObject store = fragment.getServiceObject();
            Intrinsics.checkNotNull(store);
            favoriteStoresIds.add(store.getId());
        } else {
            ArrayList<String> favoriteStoresIds = fragment.getServicesModel().getFavoriteStoresIds();
            ServiceObject store = fragment.getServiceObject();
            Intrinsics.checkNotNull(store);
            favoriteStoresIds.remove(store.getId());
        }
        // The display refresh and the EventManager update by id both run only after the flag and
        // the id list have been changed.
        fragment.refreshFavoriteState();
        EventManager instance = EventManager.Companion.getInstance();
        ServiceObject store = fragment.getServiceObject();
        Intrinsics.checkNotNull(store);
        instance.updateFavorites(store.getId());
    }

    private static void onNotifyMeItemsClick(ProfileFragment fragment) {
        NavController navController = fragment.navController;
        // navController is late-initialised, so navigating to the notify-me screen before it is
        // set throws the uninitialised-property exception.
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        navController.navigate(R.id.action_profileFragment_to_notifyMeItemsFragment, null, null);
    }
}
