/*
 * Handles a device location delivered to a Google Play services task success listener, in one of
 * two modes chosen by kind. Kind 0 turns a usable fix into the model's current location and
 * reloads the home page, or falls back to the change-location flow. Any other kind matches the fix
 * against the saved address. It may switch to the closest saved address with a tooltip, show an
 * address popup, or show a not-found tooltip, and then always reloads.
 */
package app.home;

import android.location.Location;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.databinding.HomeFragmentBinding;
import com.dravirel.module.pojos.AddressObject;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.ui.model.TooltipsManager;
import com.dravirel.module.utils.AppUtils;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;

import uk.co.dranora.R;

public final class LocationResultListener
implements OnSuccessListener {
    /**
     * 0 selects the current-location branch, and every other value selects the address-matching
     * branch.
     */
    public final int kind;
    public final HomeFragment fragment;

    @Override
    public final void onSuccess(Object object) {
        switch (this.kind) {
            case 0: {
                HomeFragment homeFragment = this.fragment;
                Location location = (Location)object;
                int n = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // With no fix, the page still reloads, but the location is not changed.
                if (location == null) {
                    homeFragment.reloadHomePage(true);
                } else {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // When the fragment reports isUnavailable, a non-null fix is dropped with no
                    // reload.
                    if (!homeFragment.isUnavailable()) {
                        // Both coordinates must be non-zero. A fix such as (51.5, 0.0) takes the
                        // unknown-location branch.
                        if (latLng.latitude != 0.0 && latLng.longitude != 0.0) {
                            if (!homeFragment.isUnavailable()) {
                                // The location is stored on the model before the label is updated
                                // and the page is reloaded.
                                homeFragment.getModel().setCurrentLocation(latLng);
                                String string = homeFragment.getResources().getString(R.string.current_location);
                                Intrinsics.checkNotNull(string);
                                homeFragment.updateChangeLocationText(string);
                                homeFragment.reloadHomePage(true);
                            }
                        } else {
                            AppUtils.resetLocationState();
                            String string = homeFragment.getString(R.string.unknown_location);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unknown_location)");
                            homeFragment.updateChangeLocationText(string);
                            // This branch does not reload. It resets location state, shows the
                            // unknown label, and opens the change-location flow instead.
                            homeFragment.onChangeLocationClicked();
                        }
                    }
                }
                return;
            }
            default: {
                HomeFragment homeFragment = this.fragment;
                Location location = (Location)object;
                int n = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                AddressObject currentAddress = homeFragment.getModel().getCurrentAddress();
                Location addressLocation = null;
                // Needs both a saved current address and a fix. If either is missing, the
                // not-found tooltip branch runs.
                if (currentAddress != null && location != null) {
                    AddressObject closestAddress;
                    // Closest-address lookup only runs when the resource flag is on. Otherwise
                    // closestAddress is null and only the distance check below applies.
                    if (homeFragment.getResources().getBoolean(R.bool.pickClosestLocation)) {
                        closestAddress = homeFragment.getModel().findClosestLocation(location);
                    } else {
                        closestAddress = null;
                    }
                    // Reference comparison. A closest address that is the same object as the
                    // current one is not reselected.
                    if (closestAddress != null && closestAddress != homeFragment.getModel().getCurrentAddress()) {
                        homeFragment.selectAddress(closestAddress, false);
                        // The tooltip text is stored on the model first and then read back for
                        // display, anchored to the toolbar's change-location layout.
                        homeFragment.getModel().setChangeLocationTooltip(R.string.tip_location_modified);
                        TooltipsManager tooltipsManager = TooltipsManager.INSTANCE;
                        FragmentActivity fragmentActivity = homeFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
                        if (homeFragmentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RelativeLayout changeLocationLayout = homeFragmentBinding.hToolbar.changeLocationLayout;
                        Intrinsics.checkNotNullExpressionValue(changeLocationLayout, "binding.hToolbar.changeLocationLayout");
                        tooltipsManager.showTooltip(fragmentActivity, changeLocationLayout, homeFragment.getModel().getChangeLocationTooltip(), 3, 3);
                    } else {
                        AddressObject currentAddress1 = homeFragment.getModel().getCurrentAddress();
                        // The distance check needs the current address to carry a location,
                        // otherwise no popup can appear.
                        if ((currentAddress1 == null ? null : currentAddress1.getLocation()) != null) {
                            AddressObject currentAddress2 = homeFragment.getModel().getCurrentAddress();
                            if (currentAddress2 != null) {
                                addressLocation = currentAddress2.getLocation();
                            }
                            Intrinsics.checkNotNull(addressLocation);
                            // distanceTo returns metres. For example, 450 m with the popup flag on
                            // and an invalid address shows the popup, while exactly 300 m does
                            // not.
                            if (location.distanceTo(addressLocation) > 300.0F && homeFragment.getResources().getBoolean(R.bool.showAddressesPopup) && !homeFragment.getModel().isValidAddress()) {
                                homeFragment.showAddressPopup(R.string.we_could_not_find_close_address);
                            }
                        }
                    }
                } else {
                    // Also reached when no current address is saved, not only when the fix is
                    // null.
                    homeFragment.getModel().setChangeLocationTooltip(R.string.tip_location_not_found);
                    TooltipsManager tooltipsManager = TooltipsManager.INSTANCE;
                    FragmentActivity fragmentActivity = homeFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                    HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
                    if (homeFragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout changeLocationLayout = homeFragmentBinding.hToolbar.changeLocationLayout;
                    Intrinsics.checkNotNullExpressionValue(changeLocationLayout, "binding.hToolbar.changeLocationLayout");
                    tooltipsManager.showTooltip(fragmentActivity, changeLocationLayout, homeFragment.getModel().getChangeLocationTooltip(), 3, 3);
                }
                // Runs after every outcome of this branch, so any address selection above happens
                // before the reload.
                homeFragment.reloadHomePage(true);
                return;
            }
        }
    }

    public LocationResultListener(HomeFragment homeFragment, int n) {
        this.kind = n;
        this.fragment = homeFragment;
    }
}
