/*
 * Collects the injector and callback interfaces of the app's screens, sheets, dialogs and adapters
 * into one abstract type, together with Hilt's fragment entry point and the generated-component
 * marker. It declares no members of its own. A concrete generated component extending it, directly
 * or through FragmentInjectorBase, must implement every method these interfaces declare.
 */
package app.dravirel.injection;

import account.AccountInjector;
import address.AddressInjector;
import banner.BannerInjector;
import brand.BrandInjector;
import business.BusinessInjector;
import cart.CartInjector;
import catalog.CatalogInjector;
import category.CategoryInjector;
import chat.ChatInjector;
import chat.ChatListInjector;
import app.checkout.adapter.CheckoutUpdatable;
import component.ComponentInjector;
import component.DialogInjector;
import component.SheetComponentInjector;
import coupon.CouponInjector;
import ui.Dismissible;
import app.feedback.ui.FeedbackInjector;
import app.filters.FiltersComponent;
import app.gridfragment.FinalGridComponent;
import app.gridfragment.FinalGridRefreshListener;
import app.home.HomeRefreshListener;
import app.home.HomeTickListener;
import app.home.HomeUpdateListener;
import map.MapInjector;
import app.navigation.AuthNavHostInjector;
import offers.OffersInjector;
import order.OrderListInjector;
import orderdetails.OrderRefreshListener;
import order.OrderTrackingInjector;
import orders.RecentOrdersInjector;
import orders.RefreshListener;
import payment.PaymentInjector;
import picker.TimePickerRefreshListener;
import app.product.RetryListener;
import app.product.SelectionListener;
import app.profile.ui.ProfileCallback;
import app.profile.ui.Reloadable;
import app.profile.ui.SheetInjector;
import app.banner.BannerActionListener;
import app.image.Refreshable;
import search.SearchInjector;
import tracking.TrackingInjector;
import wallet.WalletInjector;

/**
 * Code that receives the component as an Object, as generatedComponent returns it, and casts it to
 * one of these interfaces depends on that interface staying in this list. Dropping one still
 * compiles but fails with ClassCastException at run time, and a new screen's injector must be
 * added here before the component can be cast to it.
 */
public abstract class ScreenInjectorBase implements Refreshable,
        AccountInjector,
        AddressInjector,
        AuthNavHostInjector,
        BannerInjector,
        BrandInjector,
        BusinessInjector,
        Dismissible,
        CategoryInjector,
        ChatInjector,
        ChatListInjector,
        CartInjector,
        CatalogInjector,
        CouponInjector,
        BannerActionListener,
        WalletInjector,
        PaymentInjector,
        CheckoutUpdatable,
        ComponentInjector,
        DialogInjector,
        SheetComponentInjector,
        FeedbackInjector,
        FiltersComponent,
        FinalGridComponent,
        FinalGridRefreshListener,
        HomeRefreshListener,
        HomeUpdateListener,
        HomeTickListener,
        MapInjector,
        OrderRefreshListener,
        OrderListInjector,
        OrderTrackingInjector,
        OffersInjector,
        SelectionListener,
        RetryListener,
        SheetInjector,
        ProfileCallback,
        Reloadable,
        RefreshListener,
        RecentOrdersInjector,
        SearchInjector,
        TimePickerRefreshListener,
        TrackingInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
