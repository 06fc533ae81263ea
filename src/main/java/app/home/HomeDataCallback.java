/*
 * Refreshes the home lists whenever a services load starts or completes. Both callbacks do
 * identical work. They push the model's current home page items into the main adapter and, when it
 * exists, the search adapter, then ask EventManager to update the cart and call
 * consumeDifferedLink. Either adapter therefore shows whatever the model holds at that moment.
 */
package app.home;

import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.ui.model.EventManager;

import java.util.ArrayList;

import app.util.ServicesLoader;

public final class HomeDataCallback
implements ServicesLoader.LoadCallback<Object> {
    public final HomeFragment fragment;

    @Override
    public final void onLoadComplete(Object object) {
        this.fragment.getHomePageAdapter().setItems((ArrayList)this.fragment.getModel().getHomePage().getItems());
        HomeFragment homeFragment = this.fragment;
        // searchAdapter may be null, for example before search is set up, and is updated only when
        // present.
        HomePageAdapter homePageAdapter = homeFragment.searchAdapter;
        if (homePageAdapter != null) {
            homePageAdapter.setItems((ArrayList)homeFragment.getModel().getHomePage().getItems());
        }
        EventManager.Companion companion = EventManager.Companion;
        // These calls run on both start and completion, so a single load triggers each of them
        // twice.
        companion.getInstance().updateCart();
        companion.getInstance().consumeDifferedLink();
    }

    @Override
    public final void onLoadStart() {
        this.fragment.getHomePageAdapter().setItems((ArrayList)this.fragment.getModel().getHomePage().getItems());
        HomeFragment homeFragment = this.fragment;
        HomePageAdapter homePageAdapter = homeFragment.searchAdapter;
        if (homePageAdapter != null) {
            homePageAdapter.setItems((ArrayList)homeFragment.getModel().getHomePage().getItems());
        }
        EventManager.Companion companion = EventManager.Companion;
        companion.getInstance().updateCart();
        companion.getInstance().consumeDifferedLink();
    }
    public HomeDataCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
