/*
 * Turns an inflated root view into the typed binding object for one of 113 layouts of this app
 * module, and answers the reverse and naming lookups that the androidx data binding mapper
 * contract asks for. getDataBinder first converts the layout resource id to a dense index through
 * layoutIndexMap. It then requires the root view to carry a tag, splits the index into groups of
 * 50, and in the matching switch case compares the tag with the one string that layout accepts
 * before constructing its binding; indices 101 to 113 go through createBindingForSecondRange.
 * getLayoutId maps a tag string back to its layout id through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through InnerBrLookup. The index map, the switch cases
 * and the tag table repeat the same layout names and must be edited together, or a layout will
 * return null, throw, or get 0 from getLayoutId.
 */
package com.dravirel.module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feedback.StoreFeedbackBinding;
import app.image.OnBoardingBindingImpl;

import com.dravirel.module.databinding.ActivityAddCardBindingImpl;
import com.dravirel.module.databinding.ActivityAddCardBobBindingImpl;
import com.dravirel.module.databinding.ActivityAuthBindingImpl;
import com.dravirel.module.databinding.ActivityFinalGridBindingImpl;
import com.dravirel.module.databinding.ActivitySharedElementLaunchedBindingImpl;
import com.dravirel.module.databinding.AdditivePopItemBindingImpl;
import com.dravirel.module.databinding.AddressDetailsPopupBindingImpl;
import com.dravirel.module.databinding.BannerFragmentBindingImpl;
import com.dravirel.module.databinding.BasketFragmentBindingImpl;
import com.dravirel.module.databinding.BasketRowItemBindingImpl;
import com.dravirel.module.databinding.CheckoutFragmentBindingImpl;
import com.dravirel.module.databinding.CheckoutRowItemBindingImpl;
import com.dravirel.module.databinding.ContactUsSheetBindingImpl;
import com.dravirel.module.databinding.FragmentAccountInfoBindingImpl;
import com.dravirel.module.databinding.FragmentBusinessInformationBindingImpl;
import com.dravirel.module.databinding.FragmentCreateDravirelBindingImpl;
import com.dravirel.module.databinding.FragmentCuisinesBindingImpl;
import com.dravirel.module.databinding.FragmentDravirelPickerBindingImpl;
import com.dravirel.module.databinding.FragmentEditDravirelBindingImpl;
import com.dravirel.module.databinding.FragmentFavoriteStoresBindingImpl;
import com.dravirel.module.databinding.FragmentFavoritesBindingImpl;
import com.dravirel.module.databinding.FragmentFiltersBindingImpl;
import com.dravirel.module.databinding.FragmentHomeContainerBindingImpl;
import com.dravirel.module.databinding.FragmentHomeHeaderCollapseBindingImpl;
import com.dravirel.module.databinding.FragmentHomeHeaderToolbarBindingImpl;
import com.dravirel.module.databinding.FragmentMyAddressesBindingImpl;
import com.dravirel.module.databinding.FragmentMyPaymentMethodsBindingImpl;
import com.dravirel.module.databinding.FragmentOosSheetBindingImpl;
import com.dravirel.module.databinding.FragmentOrderPaymentPendingBindingImpl;
import com.dravirel.module.databinding.FragmentPageObjectBindingImpl;
import com.dravirel.module.databinding.FragmentRecentOrdersBindingImpl;
import com.dravirel.module.databinding.FragmentSettingsBindingImpl;
import com.dravirel.module.databinding.FragmentSplashBindingImpl;
import com.dravirel.module.databinding.FragmentTimePickerBindingImpl;
import com.dravirel.module.databinding.FragmentWalletBindingImpl;
import com.dravirel.module.databinding.HomeFragmentBindingImpl;
import com.dravirel.module.databinding.HomePageBannersBindingImpl;
import com.dravirel.module.databinding.HomePageBannersItemBindingImpl;
import com.dravirel.module.databinding.HomePageBlockBindingImpl;
import com.dravirel.module.databinding.HomePageBlockEtaFullItemBindingImpl;
import com.dravirel.module.databinding.HomePageBlockItemFullBindingImpl;
import com.dravirel.module.databinding.HomePageBlockItemFullBottomTextBindingImpl;
import com.dravirel.module.databinding.HomePageBlockItemFullCenteralTextBindingImpl;
import com.dravirel.module.databinding.HomePageBlockItemWhiteBindingImpl;
import com.dravirel.module.databinding.HomePageFullItemBindingImpl;
import com.dravirel.module.databinding.HomePageNoServiceStorePickupBindingImpl;
import com.dravirel.module.databinding.HomePageNoServicesBindingImpl;
import com.dravirel.module.databinding.HomePageProductsBindingImpl;
import com.dravirel.module.databinding.HomePageProvidersBindingImpl;
import com.dravirel.module.databinding.HomePageStoresBindingImpl;
import com.dravirel.module.databinding.ItemCuisineHorizontalBindingImpl;
import com.dravirel.module.databinding.ItemCuisineVerticalBindingImpl;
import com.dravirel.module.databinding.ItemFavoriteStoreBindingImpl;
import com.dravirel.module.databinding.ItemFavoriteStoreProductBindingImpl;
import com.dravirel.module.databinding.ItemNoResultsBindingImpl;
import com.dravirel.module.databinding.ItemProductFeedbackBindingImpl;
import com.dravirel.module.databinding.ItemStoreFeedbackBindingImpl;
import com.dravirel.module.databinding.ItemStoreTagsBindingImpl;
import com.dravirel.module.databinding.ItemsCheckoutCategoryHeaderBindingImpl;
import com.dravirel.module.databinding.ItemsGridviewSubheaderBindingImpl;
import com.dravirel.module.databinding.ListItemTimePickerBindingImpl;
import com.dravirel.module.databinding.ListPopupItemBindingImpl;
import com.dravirel.module.databinding.ListResultItemBindingImpl;
import com.dravirel.module.databinding.ListSectionCategoryBindingImpl;
import com.dravirel.module.databinding.ListSectionHeaderBindingImpl;
import com.dravirel.module.databinding.ListSubcategoryItemBindingImpl;
import com.dravirel.module.databinding.LoginFragmentBindingImpl;
import com.dravirel.module.databinding.MainActivityBindingImpl;
import com.dravirel.module.databinding.NokAlertLayoutBindingImpl;
import com.dravirel.module.databinding.NokListAlertLayoutBindingImpl;
import com.dravirel.module.databinding.NotifyMeItemsFragmentBindingImpl;
import com.dravirel.module.databinding.OTPFragmentBindingImpl;
import com.dravirel.module.databinding.OrderDetailsFragmentBindingImpl;
import com.dravirel.module.databinding.OrderDetailsItemBindingImpl;
import com.dravirel.module.databinding.OrderHistoryFragmentBindingImpl;
import com.dravirel.module.databinding.OrderHistoryItemBindingImpl;
import com.dravirel.module.databinding.OrderProcessFragmentBindingImpl;
import com.dravirel.module.databinding.PageFragmentBindingImpl;
import com.dravirel.module.databinding.PhoneAuthFragmentBindingImpl;
import com.dravirel.module.databinding.PhoneOtpFragmentBindingImpl;
import com.dravirel.module.databinding.PickDropActivityBindingImpl;
import com.dravirel.module.databinding.PickDropDetailsFragmentBindingImpl;
import com.dravirel.module.databinding.PickupStoreSheetBindingImpl;
import com.dravirel.module.databinding.ProductFragmentBindingImpl;
import com.dravirel.module.databinding.ProductItemBindingImpl;
import com.dravirel.module.databinding.ProductItemHeaderBindingImpl;
import com.dravirel.module.databinding.ProductListLayoutBindingImpl;
import com.dravirel.module.databinding.ProductReplaceItemBindingImpl;
import com.dravirel.module.databinding.ProductsCollectionFragmentBindingImpl;
import com.dravirel.module.databinding.ProfileFragmentBindingImpl;
import com.dravirel.module.databinding.ProfileWebviewActivityBindingImpl;
import com.dravirel.module.databinding.ProgressLayoutBindingImpl;
import com.dravirel.module.databinding.ProviderCellViewBindingImpl;
import com.dravirel.module.databinding.ProviderHeaderViewBindingImpl;
import com.dravirel.module.databinding.ProvidersFragmentBindingImpl;
import com.dravirel.module.databinding.SearchFragmentBindingImpl;
import com.dravirel.module.databinding.SearchPageCollectionFragmentBindingImpl;
import com.dravirel.module.databinding.SearchPageCollectionItemBindingImpl;
import com.dravirel.module.databinding.SearchPageStoresBindingImpl;
import com.dravirel.module.databinding.ServicesFilterItemBindingImpl;
import com.dravirel.module.databinding.SheetAddressLayoutBindingImpl;
import com.dravirel.module.databinding.SheetListPopupItemNoImageLayoutBindingImpl;
import com.dravirel.module.databinding.SheetPaymentLayoutBindingImpl;
import com.dravirel.module.databinding.SheetProductRemoveBindingImpl;
import com.dravirel.module.databinding.SheetProductRepeatBindingImpl;
import com.dravirel.module.databinding.SheetProductReplaceBindingImpl;
import com.dravirel.module.databinding.ShortcutCellLayoutBindingImpl;
import com.dravirel.module.databinding.SubcategoriesItemBindingImpl;
import com.dravirel.module.databinding.TipOptionCellBindingImpl;
import com.dravirel.module.databinding.UserInfoFragmentBindingImpl;
import com.dravirel.module.databinding.ViewGridBindingImpl;

import java.util.ArrayList;
import java.util.List;

import uk.co.dranora.R;

/**
 * Every answer here covers only this module's layouts: an id, tag or variable number it does not
 * know yields null or 0 rather than an exception, except in getDataBinder(View), where a known
 * layout whose view has a missing or wrong tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to a dense index from 1 to 113, the number the switch cases
     * dispatch on. SparseIntArray.get returns 0 for a missing key, so 0 is kept free to mean "not
     * a layout of this mapper", and getDataBinder tests for a value above 0. The indices follow
     * the alphabetical order of the layout names.
     */
    public static final SparseIntArray layoutIndexMap;

    static {
        // The capacity equals the 113 puts below. SparseIntArray keeps its keys sorted and finds
        // them by binary search, so the order of the puts has no effect on lookups; only the
        // explicit value given to each layout matters.
        SparseIntArray sparseIntArray = new SparseIntArray(113);
        // The field is final and assigned only here, so the map object keeps its identity after
        // class load, and within this class its contents are written only in this static block.
        layoutIndexMap = sparseIntArray;
        // Each entry pairs a layout with the case number that builds its binding. A layout added
        // here needs a case with the same number in the group that number falls in, or
        // getDataBinder returns null for it. It also needs the same layout under its tag in
        // InnerLayoutIdLookup, or getLayoutId returns 0 for that tag.
        sparseIntArray.put(R.layout.activity_add_card, 1);
        sparseIntArray.put(R.layout.activity_add_card_bob, 2);
        sparseIntArray.put(R.layout.activity_final_grid, 3);
        sparseIntArray.put(R.layout.activity_shared_element_launched, 4);
        sparseIntArray.put(R.layout.additive_pop_item, 5);
        sparseIntArray.put(R.layout.address_details_popup, 6);
        // From here on, several layouts are bound by classes not named after them. The case
        // number, not the class name, is what links this table to the switch, so search the switch
        // by number when editing an entry.
        sparseIntArray.put(R.layout.banner_details_fragment, 7);
        sparseIntArray.put(R.layout.base_activity, 8);
        sparseIntArray.put(R.layout.basket_fragment, 9);
        sparseIntArray.put(R.layout.basket_row_item, 10);
        sparseIntArray.put(R.layout.checkout_fragment, 11);
        sparseIntArray.put(R.layout.checkout_row_item, 12);
        sparseIntArray.put(R.layout.contact_us_sheet, 13);
        sparseIntArray.put(R.layout.favorites_fragment, 14);
        sparseIntArray.put(R.layout.feedback_fragment, 15);
        sparseIntArray.put(R.layout.fragment_account_info, 16);
        sparseIntArray.put(R.layout.fragment_business_information, 17);
        sparseIntArray.put(R.layout.fragment_create_dravirel, 18);
        sparseIntArray.put(R.layout.fragment_cuisines, 19);
        sparseIntArray.put(R.layout.fragment_dravirel_picker, 20);
        sparseIntArray.put(R.layout.fragment_edit_dravirel, 21);
        sparseIntArray.put(R.layout.fragment_favorite_stores, 22);
        sparseIntArray.put(R.layout.fragment_filters, 23);
        sparseIntArray.put(R.layout.fragment_home_container, 24);
        sparseIntArray.put(R.layout.fragment_home_header_collapse, 25);
        sparseIntArray.put(R.layout.fragment_home_header_toolbar, 26);
        sparseIntArray.put(R.layout.fragment_my_addresses, 27);
        sparseIntArray.put(R.layout.fragment_my_payment_methods, 28);
        sparseIntArray.put(R.layout.fragment_order_payment_pending, 29);
        sparseIntArray.put(R.layout.fragment_order_process, 30);
        sparseIntArray.put(R.layout.fragment_page_object, 31);
        sparseIntArray.put(R.layout.fragment_recent_orders, 32);
        sparseIntArray.put(R.layout.fragment_settings, 33);
        sparseIntArray.put(R.layout.fragment_splash, 34);
        sparseIntArray.put(R.layout.fragment_wallet, 35);
        // Index 36 (home_fragment) and index 24 (fragment_home_container) are separate layouts
        // with separate tags and binding classes; their names are close, so check both the tag and
        // the number when editing either.
        sparseIntArray.put(R.layout.home_fragment, 36);
        sparseIntArray.put(R.layout.home_page_banners, 37);
        sparseIntArray.put(R.layout.home_page_banners_item, 38);
        sparseIntArray.put(R.layout.home_page_block, 39);
        sparseIntArray.put(R.layout.home_page_block_eta_full_item, 40);
        sparseIntArray.put(R.layout.home_page_block_item_full, 41);
        sparseIntArray.put(R.layout.home_page_block_item_full_bottom_text, 42);
        sparseIntArray.put(R.layout.home_page_block_item_full_centeral_text, 43);
        sparseIntArray.put(R.layout.home_page_block_item_white, 44);
        sparseIntArray.put(R.layout.home_page_full_item, 45);
        sparseIntArray.put(R.layout.home_page_no_services, 46);
        sparseIntArray.put(R.layout.home_page_pickup_no_service, 47);
        sparseIntArray.put(R.layout.home_page_products, 48);
        sparseIntArray.put(R.layout.home_page_providers, 49);
        // Index 50 is the last one in group 0, since (50 - 1) / 50 = 0; the layout on the next
        // line starts the second switch.
        sparseIntArray.put(R.layout.home_page_stores, 50);
        // (51 - 1) / 50 = 1, so this entry and those up to index 100 are built in the switch under
        // the group == 1 branch.
        sparseIntArray.put(R.layout.item_cuisine_horizontal, 51);
        sparseIntArray.put(R.layout.item_cuisine_vertical, 52);
        sparseIntArray.put(R.layout.item_favorite_store, 53);
        sparseIntArray.put(R.layout.item_favorite_store_product, 54);
        sparseIntArray.put(R.layout.item_no_results, 55);
        sparseIntArray.put(R.layout.item_product_feedback, 56);
        sparseIntArray.put(R.layout.item_store_feedback, 57);
        sparseIntArray.put(R.layout.item_store_tags, 58);
        sparseIntArray.put(R.layout.items_checkout_category_header, 59);
        sparseIntArray.put(R.layout.items_gridview_subheader, 60);
        sparseIntArray.put(R.layout.list_item_time_picker, 61);
        sparseIntArray.put(R.layout.list_popup_item, 62);
        sparseIntArray.put(R.layout.list_result_item, 63);
        sparseIntArray.put(R.layout.list_section_category, 64);
        sparseIntArray.put(R.layout.list_section_header, 65);
        sparseIntArray.put(R.layout.list_subcategory_item, 66);
        sparseIntArray.put(R.layout.login_fragment, 67);
        sparseIntArray.put(R.layout.main_activity, 68);
        sparseIntArray.put(R.layout.nok_alert_layout, 69);
        sparseIntArray.put(R.layout.nok_list_alert_layout, 70);
        sparseIntArray.put(R.layout.notify_me_items_fragment, 71);
        // Index 72 is one of the two layouts whose binding class is imported from outside
        // com.dravirel.module.databinding; the other is index 15.
        sparseIntArray.put(R.layout.onboarding_activity, 72);
        sparseIntArray.put(R.layout.oos_sheet, 73);
        sparseIntArray.put(R.layout.order_details_fragment, 74);
        sparseIntArray.put(R.layout.order_details_item, 75);
        sparseIntArray.put(R.layout.order_history_fragment, 76);
        sparseIntArray.put(R.layout.order_history_item, 77);
        sparseIntArray.put(R.layout.otp_fragment, 78);
        sparseIntArray.put(R.layout.page_fragment, 79);
        sparseIntArray.put(R.layout.phone_auth_fragment, 80);
        sparseIntArray.put(R.layout.phone_otp_fragment, 81);
        sparseIntArray.put(R.layout.pick_drop_activity, 82);
        sparseIntArray.put(R.layout.pick_drop_details_fragment, 83);
        // Index 84 is built by SheetProductReplaceBindingImpl, whose name does not follow this
        // layout's name, so it has to be found in the switch by number.
        sparseIntArray.put(R.layout.product_customization_replace_sheet, 84);
        sparseIntArray.put(R.layout.product_fragment, 85);
        sparseIntArray.put(R.layout.product_item, 86);
        sparseIntArray.put(R.layout.product_item_header, 87);
        sparseIntArray.put(R.layout.product_list_layout, 88);
        sparseIntArray.put(R.layout.product_replace_item, 89);
        sparseIntArray.put(R.layout.products_collection_fragment, 90);
        sparseIntArray.put(R.layout.profile_fragment, 91);
        sparseIntArray.put(R.layout.profile_webview_activity, 92);
        sparseIntArray.put(R.layout.progress_layout, 93);
        sparseIntArray.put(R.layout.provider_cell_view, 94);
        sparseIntArray.put(R.layout.provider_header_view, 95);
        sparseIntArray.put(R.layout.providers_fragment, 96);
        sparseIntArray.put(R.layout.search_fragment, 97);
        sparseIntArray.put(R.layout.search_page_collection_fragment, 98);
        sparseIntArray.put(R.layout.search_page_collection_item, 99);
        // (100 - 1) / 50 = 1, so index 100 is the last one the group == 1 switch handles.
        sparseIntArray.put(R.layout.search_page_stores, 100);
        // (101 - 1) / 50 = 2, so this entry and the later ones reach their bindings through
        // createBindingForSecondRange rather than an inline switch.
        sparseIntArray.put(R.layout.services_filter_item, 101);
        sparseIntArray.put(R.layout.sheet_address_layout, 102);
        sparseIntArray.put(R.layout.sheet_list_popup_item_no_image_layout, 103);
        sparseIntArray.put(R.layout.sheet_payment_layout, 104);
        // Index 105 is built by PickupStoreSheetBindingImpl, and index 110 below by
        // FragmentTimePickerBindingImpl; neither class is named after its layout.
        sparseIntArray.put(R.layout.sheet_pickup_store, 105);
        sparseIntArray.put(R.layout.sheet_product_remove_layout, 106);
        sparseIntArray.put(R.layout.sheet_product_repeat_layout, 107);
        sparseIntArray.put(R.layout.shortcut_cell_layout, 108);
        sparseIntArray.put(R.layout.subcategories_item, 109);
        sparseIntArray.put(R.layout.time_picker_fragment, 110);
        sparseIntArray.put(R.layout.tip_option_cell, 111);
        sparseIntArray.put(R.layout.user_info_fragment, 112);
        // Index 113 is the highest. The group == 2 branch spans indices 101 to 150, since (150 -
        // 1) / 50 = 2 while (151 - 1) / 50 = 3 matches no branch. An index of 151 or above would
        // therefore get null from getDataBinder unless another group branch were added.
        sparseIntArray.put(R.layout.view_grid, 113);
    }

    /**
     * Lists the other mappers this one declares as dependencies: only the base adapters mapper of
     * the androidx data binding library.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single entry added on the next line.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // A new mapper object is created on every call; neither it nor the list is kept in a field
        // of this class.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Builds the binding for one root view. A layout id not in layoutIndexMap returns null at once
     * without touching the view. A known id needs a non-null tag equal to the exact string its
     * case expects, or an exception is thrown. Example: R.layout.login_fragment maps to index 67,
     * (67 - 1) / 50 = 1, and case 67 returns a LoginFragmentBindingImpl when the tag is
     * "layout/login_fragment_0".
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Holds 1 to 113 for a layout of this mapper and 0 for any other id, because
        // SparseIntArray.get yields 0 for a missing key.
        int localizedLayoutId = layoutIndexMap.get(layoutId);
        // Both the missing-tag check and the group dispatch sit inside this test, so an id from
        // another mapper returns null even when its view has no tag.
        if (localizedLayoutId > 0) {
            // getTag() is read once, and that same value serves the null test, every case
            // comparison and the error messages.
            Object tag = view.getTag();
            // A null tag on a known layout goes to the RuntimeException in the else branch below
            // rather than to a case, so the cases never see null from this path.
            if (tag != null) {
                // Layouts are dispatched in groups of 50
                int group = (localizedLayoutId - 1) / 50;
                // Subtracting 1 before dividing keeps each boundary inside its group: index 1
                // gives 0 / 50 = 0, index 50 gives 49 / 50 = 0, index 51 gives 50 / 50 = 1, and
                // index 101 gives 100 / 50 = 2.
                if (group == 0) {
                    // Only cases 1 to 50 can be reached in this switch, because any other positive
                    // index produced a different group.
                    switch (localizedLayoutId) {
                        // Every case follows one pattern: compare the tag with "layout/<layout
                        // name>_0", build the binding from the component and the view on a match,
                        // and throw IllegalArgumentException otherwise. Each case ends in a return
                        // or a throw, so none falls through to the next.
                        case 1:
                            // The literal is the receiver of equals, so the call cannot fail on
                            // the tag itself. A tag that is not a String, or a String that differs
                            // in any character, makes equals return false.
                            if ("layout/activity_add_card_0".equals(tag)) {
                                return new ActivityAddCardBindingImpl(component, view);
                            }
                            // Reached when the view was inflated from a layout other than the one
                            // its id names, or carries some other tag string. The message names
                            // the expected layout and echoes the tag that arrived.
                            throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
                        case 2:
                            if ("layout/activity_add_card_bob_0".equals(tag)) {
                                return new ActivityAddCardBobBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_add_card_bob is invalid. Received: " + tag);
                        case 3:
                            if ("layout/activity_final_grid_0".equals(tag)) {
                                return new ActivityFinalGridBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_final_grid is invalid. Received: " + tag);
                        case 4:
                            if ("layout/activity_shared_element_launched_0".equals(tag)) {
                                return new ActivitySharedElementLaunchedBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_shared_element_launched is invalid. Received: " + tag);
                        case 5:
                            if ("layout/additive_pop_item_0".equals(tag)) {
                                return new AdditivePopItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for additive_pop_item is invalid. Received: " + tag);
                        case 6:
                            if ("layout/address_details_popup_0".equals(tag)) {
                                return new AddressDetailsPopupBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for address_details_popup is invalid. Received: " + tag);
                        case 7:
                            if ("layout/banner_details_fragment_0".equals(tag)) {
                                return new BannerFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for banner_details_fragment is invalid. Received: " + tag);
                        // The layout base_activity is bound by ActivityAuthBindingImpl, so a
                        // search for a class named after the layout finds nothing; the case number
                        // is the link.
                        case 8:
                            if ("layout/base_activity_0".equals(tag)) {
                                return new ActivityAuthBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for base_activity is invalid. Received: " + tag);
                        case 9:
                            if ("layout/basket_fragment_0".equals(tag)) {
                                return new BasketFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for basket_fragment is invalid. Received: " + tag);
                        case 10:
                            if ("layout/basket_row_item_0".equals(tag)) {
                                return new BasketRowItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for basket_row_item is invalid. Received: " + tag);
                        case 11:
                            if ("layout/checkout_fragment_0".equals(tag)) {
                                return new CheckoutFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for checkout_fragment is invalid. Received: " + tag);
                        case 12:
                            if ("layout/checkout_row_item_0".equals(tag)) {
                                return new CheckoutRowItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for checkout_row_item is invalid. Received: " + tag);
                        case 13:
                            if ("layout/contact_us_sheet_0".equals(tag)) {
                                return new ContactUsSheetBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for contact_us_sheet is invalid. Received: " + tag);
                        // favorites_fragment is bound by FragmentFavoritesBindingImpl, while
                        // fragment_favorite_stores at case 22 has its own
                        // FragmentFavoriteStoresBindingImpl; they are separate layouts with
                        // separate tags.
                        case 14:
                            if ("layout/favorites_fragment_0".equals(tag)) {
                                return new FragmentFavoritesBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for favorites_fragment is invalid. Received: " + tag);
                        // Case 15 builds StoreFeedbackBinding, imported from app.feedback and
                        // lacking the Impl suffix the other classes carry. It is called with the
                        // same (component, view) pair, and the ViewDataBinding return type
                        // requires it to be assignable to that class.
                        case 15:
                            if ("layout/feedback_fragment_0".equals(tag)) {
                                return new StoreFeedbackBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
                        case 16:
                            if ("layout/fragment_account_info_0".equals(tag)) {
                                return new FragmentAccountInfoBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_account_info is invalid. Received: " + tag);
                        case 17:
                            if ("layout/fragment_business_information_0".equals(tag)) {
                                return new FragmentBusinessInformationBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_business_information is invalid. Received: " + tag);
                        case 18:
                            if ("layout/fragment_create_dravirel_0".equals(tag)) {
                                return new FragmentCreateDravirelBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_create_dravirel is invalid. Received: " + tag);
                        case 19:
                            if ("layout/fragment_cuisines_0".equals(tag)) {
                                return new FragmentCuisinesBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_cuisines is invalid. Received: " + tag);
                        case 20:
                            if ("layout/fragment_dravirel_picker_0".equals(tag)) {
                                return new FragmentDravirelPickerBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_dravirel_picker is invalid. Received: " + tag);
                        case 21:
                            if ("layout/fragment_edit_dravirel_0".equals(tag)) {
                                return new FragmentEditDravirelBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_edit_dravirel is invalid. Received: " + tag);
                        case 22:
                            if ("layout/fragment_favorite_stores_0".equals(tag)) {
                                return new FragmentFavoriteStoresBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_favorite_stores is invalid. Received: " + tag);
                        case 23:
                            if ("layout/fragment_filters_0".equals(tag)) {
                                return new FragmentFiltersBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
                        case 24:
                            if ("layout/fragment_home_container_0".equals(tag)) {
                                return new FragmentHomeContainerBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_home_container is invalid. Received: " + tag);
                        case 25:
                            if ("layout/fragment_home_header_collapse_0".equals(tag)) {
                                return new FragmentHomeHeaderCollapseBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_home_header_collapse is invalid. Received: " + tag);
                        case 26:
                            if ("layout/fragment_home_header_toolbar_0".equals(tag)) {
                                return new FragmentHomeHeaderToolbarBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_home_header_toolbar is invalid. Received: " + tag);
                        case 27:
                            if ("layout/fragment_my_addresses_0".equals(tag)) {
                                return new FragmentMyAddressesBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_my_addresses is invalid. Received: " + tag);
                        case 28:
                            if ("layout/fragment_my_payment_methods_0".equals(tag)) {
                                return new FragmentMyPaymentMethodsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_my_payment_methods is invalid. Received: " + tag);
                        case 29:
                            if ("layout/fragment_order_payment_pending_0".equals(tag)) {
                                return new FragmentOrderPaymentPendingBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_order_payment_pending is invalid. Received: " + tag);
                        // fragment_order_process is bound by OrderProcessFragmentBindingImpl,
                        // whose name puts the words of the layout name in a different order.
                        case 30:
                            if ("layout/fragment_order_process_0".equals(tag)) {
                                return new OrderProcessFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_order_process is invalid. Received: " + tag);
                        case 31:
                            if ("layout/fragment_page_object_0".equals(tag)) {
                                return new FragmentPageObjectBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_page_object is invalid. Received: " + tag);
                        case 32:
                            if ("layout/fragment_recent_orders_0".equals(tag)) {
                                return new FragmentRecentOrdersBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_recent_orders is invalid. Received: " + tag);
                        case 33:
                            if ("layout/fragment_settings_0".equals(tag)) {
                                return new FragmentSettingsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                        case 34:
                            if ("layout/fragment_splash_0".equals(tag)) {
                                return new FragmentSplashBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                        case 35:
                            if ("layout/fragment_wallet_0".equals(tag)) {
                                return new FragmentWalletBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
                        case 36:
                            if ("layout/home_fragment_0".equals(tag)) {
                                return new HomeFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
                        case 37:
                            if ("layout/home_page_banners_0".equals(tag)) {
                                return new HomePageBannersBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for home_page_banners is invalid. Received: " + tag);
                        case 38:
                            if ("layout/home_page_banners_item_0".equals(tag)) {
                                return new HomePageBannersItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for home_page_banners_item is invalid. Received: " + tag);
                        case 39:
                            if ("layout/home_page_block_0".equals(tag)) {
                                return new HomePageBlockBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for home_page_block is invalid. Received: " + tag);
                        case 40:
                            if ("layout/home_page_block_eta_full_item_0".equals(tag)) {
                                return new HomePageBlockEtaFullItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for home_page_block_eta_full_item is invalid. Received: " + tag);
                        case 41:
                            if ("layout/home_page_block_item_full_0".equals(tag)) {
                                return new HomePageBlockItemFullBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for home_page_block_item_full is invalid. Received: " + tag);
                        case 42:
                            if ("layout/home_page_block_item_full_bottom_text_0".equals(tag)) {
                                return new HomePageBlockItemFullBottomTextBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for home_page_block_item_full_bottom_text is invalid. Received: " + tag);
                        case 43:
                            if ("layout/home_page_block_item_full_centeral_text_0".equals(tag)) {
                                return new HomePageBlockItemFullCenteralTextBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for home_page_block_item_full_centeral_text is invalid. Received: " + tag);
                        case 44:
                            if ("layout/home_page_block_item_white_0".equals(tag)) {
                                return new HomePageBlockItemWhiteBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for home_page_block_item_white is invalid. Received: " + tag);
                        case 45:
                            if ("layout/home_page_full_item_0".equals(tag)) {
                                return new HomePageFullItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for home_page_full_item is invalid. Received: " + tag);
                        case 46:
                            if ("layout/home_page_no_services_0".equals(tag)) {
                                return new HomePageNoServicesBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for home_page_no_services is invalid. Received: " + tag);
                        // home_page_pickup_no_service is bound by
                        // HomePageNoServiceStorePickupBindingImpl, while home_page_no_services at
                        // case 46 uses HomePageNoServicesBindingImpl. The tags differ, so each
                        // view can match only its own case.
                        case 47:
                            if ("layout/home_page_pickup_no_service_0".equals(tag)) {
                                return new HomePageNoServiceStorePickupBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for home_page_pickup_no_service is invalid. Received: " + tag);
                        case 48:
                            if ("layout/home_page_products_0".equals(tag)) {
                                return new HomePageProductsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for home_page_products is invalid. Received: " + tag);
                        case 49:
                            if ("layout/home_page_providers_0".equals(tag)) {
                                return new HomePageProvidersBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for home_page_providers is invalid. Received: " + tag);
                        // Case 50 is the last index for which (index - 1) / 50 = 0.
                        case 50:
                            if ("layout/home_page_stores_0".equals(tag)) {
                                return new HomePageStoresBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for home_page_stores is invalid. Received: " + tag);
                        // Every index from 1 to 50 has a case above, so this branch returns null
                        // only if layoutIndexMap gains an index in that range without a matching
                        // case.
                        default:
                            return null;
                    }
                } else if (group == 1) {
                    switch (localizedLayoutId) {
                        // This is the first index of this group: (51 - 1) / 50 = 1.
                        case 51:
                            if ("layout/item_cuisine_horizontal_0".equals(tag)) {
                                return new ItemCuisineHorizontalBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_cuisine_horizontal is invalid. Received: " + tag);
                        case 52:
                            if ("layout/item_cuisine_vertical_0".equals(tag)) {
                                return new ItemCuisineVerticalBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_cuisine_vertical is invalid. Received: " + tag);
                        case 53:
                            if ("layout/item_favorite_store_0".equals(tag)) {
                                return new ItemFavoriteStoreBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_favorite_store is invalid. Received: " + tag);
                        case 54:
                            if ("layout/item_favorite_store_product_0".equals(tag)) {
                                return new ItemFavoriteStoreProductBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_favorite_store_product is invalid. Received: " + tag);
                        case 55:
                            if ("layout/item_no_results_0".equals(tag)) {
                                return new ItemNoResultsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_no_results is invalid. Received: " + tag);
                        case 56:
                            if ("layout/item_product_feedback_0".equals(tag)) {
                                return new ItemProductFeedbackBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_product_feedback is invalid. Received: " + tag);
                        case 57:
                            if ("layout/item_store_feedback_0".equals(tag)) {
                                return new ItemStoreFeedbackBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_store_feedback is invalid. Received: " + tag);
                        case 58:
                            if ("layout/item_store_tags_0".equals(tag)) {
                                return new ItemStoreTagsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_store_tags is invalid. Received: " + tag);
                        case 59:
                            if ("layout/items_checkout_category_header_0".equals(tag)) {
                                return new ItemsCheckoutCategoryHeaderBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for items_checkout_category_header is invalid. Received: " + tag);
                        case 60:
                            if ("layout/items_gridview_subheader_0".equals(tag)) {
                                return new ItemsGridviewSubheaderBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for items_gridview_subheader is invalid. Received: " + tag);
                        case 61:
                            if ("layout/list_item_time_picker_0".equals(tag)) {
                                return new ListItemTimePickerBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for list_item_time_picker is invalid. Received: " + tag);
                        case 62:
                            if ("layout/list_popup_item_0".equals(tag)) {
                                return new ListPopupItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for list_popup_item is invalid. Received: " + tag);
                        case 63:
                            if ("layout/list_result_item_0".equals(tag)) {
                                return new ListResultItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for list_result_item is invalid. Received: " + tag);
                        case 64:
                            if ("layout/list_section_category_0".equals(tag)) {
                                return new ListSectionCategoryBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for list_section_category is invalid. Received: " + tag);
                        case 65:
                            if ("layout/list_section_header_0".equals(tag)) {
                                return new ListSectionHeaderBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for list_section_header is invalid. Received: " + tag);
                        case 66:
                            if ("layout/list_subcategory_item_0".equals(tag)) {
                                return new ListSubcategoryItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for list_subcategory_item is invalid. Received: " + tag);
                        case 67:
                            if ("layout/login_fragment_0".equals(tag)) {
                                return new LoginFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
                        case 68:
                            if ("layout/main_activity_0".equals(tag)) {
                                return new MainActivityBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
                        case 69:
                            if ("layout/nok_alert_layout_0".equals(tag)) {
                                return new NokAlertLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for nok_alert_layout is invalid. Received: " + tag);
                        case 70:
                            if ("layout/nok_list_alert_layout_0".equals(tag)) {
                                return new NokListAlertLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for nok_list_alert_layout is invalid. Received: " + tag);
                        case 71:
                            if ("layout/notify_me_items_fragment_0".equals(tag)) {
                                return new NotifyMeItemsFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for notify_me_items_fragment is invalid. Received: " + tag);
                        // Index 72 builds OnBoardingBindingImpl from the app.image package. It is
                        // constructed with the same two arguments as the bindings from the
                        // module's own databinding package.
                        case 72:
                            if ("layout/onboarding_activity_0".equals(tag)) {
                                return new OnBoardingBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for onboarding_activity is invalid. Received: " + tag);
                        // oos_sheet is bound by FragmentOosSheetBindingImpl, a class not named
                        // after the layout.
                        case 73:
                            if ("layout/oos_sheet_0".equals(tag)) {
                                return new FragmentOosSheetBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for oos_sheet is invalid. Received: " + tag);
                        case 74:
                            if ("layout/order_details_fragment_0".equals(tag)) {
                                return new OrderDetailsFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for order_details_fragment is invalid. Received: " + tag);
                        case 75:
                            if ("layout/order_details_item_0".equals(tag)) {
                                return new OrderDetailsItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for order_details_item is invalid. Received: " + tag);
                        case 76:
                            if ("layout/order_history_fragment_0".equals(tag)) {
                                return new OrderHistoryFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for order_history_fragment is invalid. Received: " + tag);
                        case 77:
                            if ("layout/order_history_item_0".equals(tag)) {
                                return new OrderHistoryItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for order_history_item is invalid. Received: " + tag);
                        // otp_fragment (case 78) and phone_otp_fragment (case 81) are distinct
                        // layouts with distinct tags and classes, so a view from one never matches
                        // the other's case.
                        case 78:
                            if ("layout/otp_fragment_0".equals(tag)) {
                                return new OTPFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for otp_fragment is invalid. Received: " + tag);
                        case 79:
                            if ("layout/page_fragment_0".equals(tag)) {
                                return new PageFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for page_fragment is invalid. Received: " + tag);
                        case 80:
                            if ("layout/phone_auth_fragment_0".equals(tag)) {
                                return new PhoneAuthFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for phone_auth_fragment is invalid. Received: " + tag);
                        case 81:
                            if ("layout/phone_otp_fragment_0".equals(tag)) {
                                return new PhoneOtpFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for phone_otp_fragment is invalid. Received: " + tag);
                        case 82:
                            if ("layout/pick_drop_activity_0".equals(tag)) {
                                return new PickDropActivityBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for pick_drop_activity is invalid. Received: " + tag);
                        case 83:
                            if ("layout/pick_drop_details_fragment_0".equals(tag)) {
                                return new PickDropDetailsFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for pick_drop_details_fragment is invalid. Received: " + tag);
                        // product_customization_replace_sheet is bound by
                        // SheetProductReplaceBindingImpl, while product_replace_item at case 89
                        // has its own class; only the tag decides which one applies.
                        case 84:
                            if ("layout/product_customization_replace_sheet_0".equals(tag)) {
                                return new SheetProductReplaceBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for product_customization_replace_sheet is invalid. Received: " + tag);
                        case 85:
                            if ("layout/product_fragment_0".equals(tag)) {
                                return new ProductFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for product_fragment is invalid. Received: " + tag);
                        case 86:
                            if ("layout/product_item_0".equals(tag)) {
                                return new ProductItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for product_item is invalid. Received: " + tag);
                        case 87:
                            if ("layout/product_item_header_0".equals(tag)) {
                                return new ProductItemHeaderBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for product_item_header is invalid. Received: " + tag);
                        case 88:
                            if ("layout/product_list_layout_0".equals(tag)) {
                                return new ProductListLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for product_list_layout is invalid. Received: " + tag);
                        case 89:
                            if ("layout/product_replace_item_0".equals(tag)) {
                                return new ProductReplaceItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for product_replace_item is invalid. Received: " + tag);
                        case 90:
                            if ("layout/products_collection_fragment_0".equals(tag)) {
                                return new ProductsCollectionFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for products_collection_fragment is invalid. Received: " + tag);
                        case 91:
                            if ("layout/profile_fragment_0".equals(tag)) {
                                return new ProfileFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
                        case 92:
                            if ("layout/profile_webview_activity_0".equals(tag)) {
                                return new ProfileWebviewActivityBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for profile_webview_activity is invalid. Received: " + tag);
                        case 93:
                            if ("layout/progress_layout_0".equals(tag)) {
                                return new ProgressLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for progress_layout is invalid. Received: " + tag);
                        case 94:
                            if ("layout/provider_cell_view_0".equals(tag)) {
                                return new ProviderCellViewBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for provider_cell_view is invalid. Received: " + tag);
                        case 95:
                            if ("layout/provider_header_view_0".equals(tag)) {
                                return new ProviderHeaderViewBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for provider_header_view is invalid. Received: " + tag);
                        case 96:
                            if ("layout/providers_fragment_0".equals(tag)) {
                                return new ProvidersFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for providers_fragment is invalid. Received: " + tag);
                        case 97:
                            if ("layout/search_fragment_0".equals(tag)) {
                                return new SearchFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
                        case 98:
                            if ("layout/search_page_collection_fragment_0".equals(tag)) {
                                return new SearchPageCollectionFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for search_page_collection_fragment is invalid. Received: " + tag);
                        case 99:
                            if ("layout/search_page_collection_item_0".equals(tag)) {
                                return new SearchPageCollectionItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for search_page_collection_item is invalid. Received: " + tag);
                        // Case 100 is the last index for which (index - 1) / 50 = 1; index 101
                        // moves to group 2.
                        case 100:
                            if ("layout/search_page_stores_0".equals(tag)) {
                                return new SearchPageStoresBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for search_page_stores is invalid. Received: " + tag);
                        // As in the first switch, every index from 51 to 100 has a case, so null
                        // here only follows an index added to the map without a case.
                        default:
                            return null;
                    }
                } else if (group == 2) {
                    // The tag passed on is the one already found non-null above, so the helper's
                    // cases compare the same value the inline cases would.
                    return createBindingForSecondRange(component, view, localizedLayoutId, tag);
                }
            } else {
                // Only a layout owned by this mapper reaches this check. Unlike the tag-mismatch
                // errors, this message does not name the layout.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached when the index is 0 (the layout is not in layoutIndexMap) or when the group is 3
        // or more, which needs an index above 150.
        return null;
    }

    /**
     * This is the multi-root overload, and it never builds a binding. For a non-empty array whose
     * layout is in layoutIndexMap, it insists that the first view has a tag. In every other case
     * it returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The conditions short-circuit left to right: an empty array stops before views[0] is
        // read, and an id missing from the map (get returns 0) stops before the tag is read. Only
        // views[0] is checked; later views in the array are not examined.
        if (views.length != 0 && layoutIndexMap.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Also returned when the first view is tagged and the layout is known, so this overload
        // yields null for every input that does not throw.
        return null;
    }

    /**
     * Builds bindings for indices 101 to 113 with the same tag check as the inline switches.
     * getDataBinder calls it when (index - 1) / 50 is 2, passing the tag it already found
     * non-null. Called directly with any other index, it returns null without reading the tag.
     */
    public final ViewDataBinding createBindingForSecondRange(DataBindingComponent component, View view, int index, Object tag) {
        // The index is the dense value taken from layoutIndexMap, not a layout resource id.
        switch (index) {
            // This is the first index handled here: (101 - 1) / 50 = 2.
            case 101:
                // If this method is called directly with a null tag, the literal's equals returns
                // false. The case then throws IllegalArgumentException with "Received: null", not
                // the RuntimeException that getDataBinder raises for a missing tag.
                if ("layout/services_filter_item_0".equals(tag)) {
                    return new ServicesFilterItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for services_filter_item is invalid. Received: " + tag);
            case 102:
                if ("layout/sheet_address_layout_0".equals(tag)) {
                    return new SheetAddressLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sheet_address_layout is invalid. Received: " + tag);
            case 103:
                if ("layout/sheet_list_popup_item_no_image_layout_0".equals(tag)) {
                    return new SheetListPopupItemNoImageLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sheet_list_popup_item_no_image_layout is invalid. Received: " + tag);
            case 104:
                if ("layout/sheet_payment_layout_0".equals(tag)) {
                    return new SheetPaymentLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sheet_payment_layout is invalid. Received: " + tag);
            // sheet_pickup_store is bound by PickupStoreSheetBindingImpl, not by a class named
            // after the layout.
            case 105:
                if ("layout/sheet_pickup_store_0".equals(tag)) {
                    return new PickupStoreSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sheet_pickup_store is invalid. Received: " + tag);
            case 106:
                if ("layout/sheet_product_remove_layout_0".equals(tag)) {
                    return new SheetProductRemoveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sheet_product_remove_layout is invalid. Received: " + tag);
            case 107:
                if ("layout/sheet_product_repeat_layout_0".equals(tag)) {
                    return new SheetProductRepeatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sheet_product_repeat_layout is invalid. Received: " + tag);
            case 108:
                if ("layout/shortcut_cell_layout_0".equals(tag)) {
                    return new ShortcutCellLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for shortcut_cell_layout is invalid. Received: " + tag);
            case 109:
                if ("layout/subcategories_item_0".equals(tag)) {
                    return new SubcategoriesItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for subcategories_item is invalid. Received: " + tag);
            // time_picker_fragment is bound by FragmentTimePickerBindingImpl, whereas
            // list_item_time_picker at case 61 uses ListItemTimePickerBindingImpl; the tag picks
            // which one applies.
            case 110:
                if ("layout/time_picker_fragment_0".equals(tag)) {
                    return new FragmentTimePickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for time_picker_fragment is invalid. Received: " + tag);
            case 111:
                if ("layout/tip_option_cell_0".equals(tag)) {
                    return new TipOptionCellBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for tip_option_cell is invalid. Received: " + tag);
            case 112:
                if ("layout/user_info_fragment_0".equals(tag)) {
                    return new UserInfoFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for user_info_fragment is invalid. Received: " + tag);
            // 113 is the highest index layoutIndexMap assigns; any new index from 114 to 150 would
            // be handled in this switch.
            case 113:
                if ("layout/view_grid_0".equals(tag)) {
                    return new ViewGridBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_grid is invalid. Received: " + tag);
            // Reached for indices 114 to 150 from getDataBinder, or for any other number passed
            // directly, including indices 1 to 100, whose bindings are built in the inline
            // switches.
            default:
                return null;
        }
    }

    /**
     * Returns the name registered for a bindable variable id; for example, 4 gives "item" and 8
     * gives "viewModel". SparseArray.get returns null for an id that was never put, so 9 or a
     * negative id yields null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call loads InnerBrLookup, whose static block fills the table; later calls
        // reuse the same array.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Maps a root tag back to its layout resource id, for example "layout/view_grid_0" to
     * R.layout.view_grid, and answers 0 for a null or unknown tag. Passing the result to
     * layoutIndexMap gives the case index, which is 113 in that example.
     */
    @Override
    public int getLayoutId(String tag) {
        // Gives a null tag the same 0 that an unknown tag gets, without consulting the map.
        if (tag == null) {
            return 0;
        }
        // The value is held as an Integer, so a missing key shows up as null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test comes before unboxing, since unboxing a null Integer would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /** Names of the bindable variable ids (see BR). */
    private static class InnerBrLookup {
        /**
         * The capacity of 9 matches ids 0 to 8 put below.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(9);

        static {
            // Ids run without gaps from 0 to 8, and the names after "_all" are in alphabetical
            // order. Any id outside that range has no entry and comes back as null from
            // convertBrIdToString.
            sKeys.put(0, "_all");
            sKeys.put(1, "callback");
            sKeys.put(2, "data");
            sKeys.put(3, "handler");
            sKeys.put(4, "item");
            sKeys.put(5, "listener");
            sKeys.put(6, "model");
            sKeys.put(7, "selectedCuisinesList");
            sKeys.put(8, "viewModel");
        }
    }

    /** Root tags of this mapper's layouts, mapped to their layout ids. */
    private static class InnerLayoutIdLookup {
        /**
         * Keyed by the same tag strings the switch cases compare, with the layout id as the value.
         * Its 113 entries correspond one to one with those of layoutIndexMap, so tag to id to
         * index is a round trip through the two tables.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(113);

        static {
            // A worked round trip: "layout/activity_add_card_0" gives R.layout.activity_add_card,
            // layoutIndexMap turns that into 1, (1 - 1) / 50 = 0, and case 1 checks this same
            // string before building ActivityAddCardBindingImpl.
            sKeys.put("layout/activity_add_card_0", R.layout.activity_add_card);
            sKeys.put("layout/activity_add_card_bob_0", R.layout.activity_add_card_bob);
            sKeys.put("layout/activity_final_grid_0", R.layout.activity_final_grid);
            sKeys.put("layout/activity_shared_element_launched_0", R.layout.activity_shared_element_launched);
            sKeys.put("layout/additive_pop_item_0", R.layout.additive_pop_item);
            sKeys.put("layout/address_details_popup_0", R.layout.address_details_popup);
            sKeys.put("layout/banner_details_fragment_0", R.layout.banner_details_fragment);
            sKeys.put("layout/base_activity_0", R.layout.base_activity);
            sKeys.put("layout/basket_fragment_0", R.layout.basket_fragment);
            sKeys.put("layout/basket_row_item_0", R.layout.basket_row_item);
            sKeys.put("layout/checkout_fragment_0", R.layout.checkout_fragment);
            sKeys.put("layout/checkout_row_item_0", R.layout.checkout_row_item);
            sKeys.put("layout/contact_us_sheet_0", R.layout.contact_us_sheet);
            sKeys.put("layout/favorites_fragment_0", R.layout.favorites_fragment);
            sKeys.put("layout/feedback_fragment_0", R.layout.feedback_fragment);
            sKeys.put("layout/fragment_account_info_0", R.layout.fragment_account_info);
            sKeys.put("layout/fragment_business_information_0", R.layout.fragment_business_information);
            sKeys.put("layout/fragment_create_dravirel_0", R.layout.fragment_create_dravirel);
            sKeys.put("layout/fragment_cuisines_0", R.layout.fragment_cuisines);
            sKeys.put("layout/fragment_dravirel_picker_0", R.layout.fragment_dravirel_picker);
            sKeys.put("layout/fragment_edit_dravirel_0", R.layout.fragment_edit_dravirel);
            sKeys.put("layout/fragment_favorite_stores_0", R.layout.fragment_favorite_stores);
            sKeys.put("layout/fragment_filters_0", R.layout.fragment_filters);
            sKeys.put("layout/fragment_home_container_0", R.layout.fragment_home_container);
            sKeys.put("layout/fragment_home_header_collapse_0", R.layout.fragment_home_header_collapse);
            sKeys.put("layout/fragment_home_header_toolbar_0", R.layout.fragment_home_header_toolbar);
            sKeys.put("layout/fragment_my_addresses_0", R.layout.fragment_my_addresses);
            sKeys.put("layout/fragment_my_payment_methods_0", R.layout.fragment_my_payment_methods);
            sKeys.put("layout/fragment_order_payment_pending_0", R.layout.fragment_order_payment_pending);
            sKeys.put("layout/fragment_order_process_0", R.layout.fragment_order_process);
            sKeys.put("layout/fragment_page_object_0", R.layout.fragment_page_object);
            sKeys.put("layout/fragment_recent_orders_0", R.layout.fragment_recent_orders);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
            sKeys.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
            sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
            sKeys.put("layout/home_page_banners_0", R.layout.home_page_banners);
            sKeys.put("layout/home_page_banners_item_0", R.layout.home_page_banners_item);
            sKeys.put("layout/home_page_block_0", R.layout.home_page_block);
            sKeys.put("layout/home_page_block_eta_full_item_0", R.layout.home_page_block_eta_full_item);
            sKeys.put("layout/home_page_block_item_full_0", R.layout.home_page_block_item_full);
            sKeys.put("layout/home_page_block_item_full_bottom_text_0", R.layout.home_page_block_item_full_bottom_text);
            sKeys.put("layout/home_page_block_item_full_centeral_text_0", R.layout.home_page_block_item_full_centeral_text);
            sKeys.put("layout/home_page_block_item_white_0", R.layout.home_page_block_item_white);
            sKeys.put("layout/home_page_full_item_0", R.layout.home_page_full_item);
            sKeys.put("layout/home_page_no_services_0", R.layout.home_page_no_services);
            sKeys.put("layout/home_page_pickup_no_service_0", R.layout.home_page_pickup_no_service);
            sKeys.put("layout/home_page_products_0", R.layout.home_page_products);
            sKeys.put("layout/home_page_providers_0", R.layout.home_page_providers);
            // This is the tag of index 50, the last layout dispatched by the group 0 switch.
            sKeys.put("layout/home_page_stores_0", R.layout.home_page_stores);
            // "layout/item_cuisine_horizontal_0" gives R.layout.item_cuisine_horizontal, which
            // layoutIndexMap turns into 51, so getDataBinder takes the group 1 branch for it.
            sKeys.put("layout/item_cuisine_horizontal_0", R.layout.item_cuisine_horizontal);
            sKeys.put("layout/item_cuisine_vertical_0", R.layout.item_cuisine_vertical);
            sKeys.put("layout/item_favorite_store_0", R.layout.item_favorite_store);
            sKeys.put("layout/item_favorite_store_product_0", R.layout.item_favorite_store_product);
            sKeys.put("layout/item_no_results_0", R.layout.item_no_results);
            sKeys.put("layout/item_product_feedback_0", R.layout.item_product_feedback);
            sKeys.put("layout/item_store_feedback_0", R.layout.item_store_feedback);
            sKeys.put("layout/item_store_tags_0", R.layout.item_store_tags);
            sKeys.put("layout/items_checkout_category_header_0", R.layout.items_checkout_category_header);
            sKeys.put("layout/items_gridview_subheader_0", R.layout.items_gridview_subheader);
            sKeys.put("layout/list_item_time_picker_0", R.layout.list_item_time_picker);
            sKeys.put("layout/list_popup_item_0", R.layout.list_popup_item);
            sKeys.put("layout/list_result_item_0", R.layout.list_result_item);
            sKeys.put("layout/list_section_category_0", R.layout.list_section_category);
            sKeys.put("layout/list_section_header_0", R.layout.list_section_header);
            sKeys.put("layout/list_subcategory_item_0", R.layout.list_subcategory_item);
            sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
            sKeys.put("layout/main_activity_0", R.layout.main_activity);
            sKeys.put("layout/nok_alert_layout_0", R.layout.nok_alert_layout);
            sKeys.put("layout/nok_list_alert_layout_0", R.layout.nok_list_alert_layout);
            sKeys.put("layout/notify_me_items_fragment_0", R.layout.notify_me_items_fragment);
            sKeys.put("layout/onboarding_activity_0", R.layout.onboarding_activity);
            sKeys.put("layout/oos_sheet_0", R.layout.oos_sheet);
            sKeys.put("layout/order_details_fragment_0", R.layout.order_details_fragment);
            sKeys.put("layout/order_details_item_0", R.layout.order_details_item);
            sKeys.put("layout/order_history_fragment_0", R.layout.order_history_fragment);
            sKeys.put("layout/order_history_item_0", R.layout.order_history_item);
            sKeys.put("layout/otp_fragment_0", R.layout.otp_fragment);
            sKeys.put("layout/page_fragment_0", R.layout.page_fragment);
            sKeys.put("layout/phone_auth_fragment_0", R.layout.phone_auth_fragment);
            sKeys.put("layout/phone_otp_fragment_0", R.layout.phone_otp_fragment);
            sKeys.put("layout/pick_drop_activity_0", R.layout.pick_drop_activity);
            sKeys.put("layout/pick_drop_details_fragment_0", R.layout.pick_drop_details_fragment);
            sKeys.put("layout/product_customization_replace_sheet_0", R.layout.product_customization_replace_sheet);
            sKeys.put("layout/product_fragment_0", R.layout.product_fragment);
            sKeys.put("layout/product_item_0", R.layout.product_item);
            sKeys.put("layout/product_item_header_0", R.layout.product_item_header);
            sKeys.put("layout/product_list_layout_0", R.layout.product_list_layout);
            sKeys.put("layout/product_replace_item_0", R.layout.product_replace_item);
            sKeys.put("layout/products_collection_fragment_0", R.layout.products_collection_fragment);
            sKeys.put("layout/profile_fragment_0", R.layout.profile_fragment);
            sKeys.put("layout/profile_webview_activity_0", R.layout.profile_webview_activity);
            sKeys.put("layout/progress_layout_0", R.layout.progress_layout);
            sKeys.put("layout/provider_cell_view_0", R.layout.provider_cell_view);
            sKeys.put("layout/provider_header_view_0", R.layout.provider_header_view);
            sKeys.put("layout/providers_fragment_0", R.layout.providers_fragment);
            sKeys.put("layout/search_fragment_0", R.layout.search_fragment);
            sKeys.put("layout/search_page_collection_fragment_0", R.layout.search_page_collection_fragment);
            sKeys.put("layout/search_page_collection_item_0", R.layout.search_page_collection_item);
            sKeys.put("layout/search_page_stores_0", R.layout.search_page_stores);
            // "layout/services_filter_item_0" leads to index 101, the first layout built by
            // createBindingForSecondRange.
            sKeys.put("layout/services_filter_item_0", R.layout.services_filter_item);
            sKeys.put("layout/sheet_address_layout_0", R.layout.sheet_address_layout);
            sKeys.put("layout/sheet_list_popup_item_no_image_layout_0", R.layout.sheet_list_popup_item_no_image_layout);
            sKeys.put("layout/sheet_payment_layout_0", R.layout.sheet_payment_layout);
            sKeys.put("layout/sheet_pickup_store_0", R.layout.sheet_pickup_store);
            sKeys.put("layout/sheet_product_remove_layout_0", R.layout.sheet_product_remove_layout);
            sKeys.put("layout/sheet_product_repeat_layout_0", R.layout.sheet_product_repeat_layout);
            sKeys.put("layout/shortcut_cell_layout_0", R.layout.shortcut_cell_layout);
            sKeys.put("layout/subcategories_item_0", R.layout.subcategories_item);
            sKeys.put("layout/time_picker_fragment_0", R.layout.time_picker_fragment);
            sKeys.put("layout/tip_option_cell_0", R.layout.tip_option_cell);
            sKeys.put("layout/user_info_fragment_0", R.layout.user_info_fragment);
            // The last entry, matching index 113. The entries here are in the same order as in
            // layoutIndexMap, so the two tables can be compared line by line.
            sKeys.put("layout/view_grid_0", R.layout.view_grid);
        }
    }
}
