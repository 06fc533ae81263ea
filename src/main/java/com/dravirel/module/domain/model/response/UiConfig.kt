package com.dravirel.module.domain.model.response

/**
 * The market's UI switches (`marketAppSettings.config`), one group per screen.
 */
data class UiConfig(
    var general: General? = General(),
    var authentication: Authentication? = Authentication(),
    var splashScreen: SplashScreen? = SplashScreen(),
    var homeScreen: HomeScreen? = HomeScreen(),
    var searchScreen: SearchScreen? = SearchScreen(),
    var basketScreen: BasketScreen? = BasketScreen(),
    var checkoutScreen: CheckoutScreen? = CheckoutScreen(),
    var productDetailScreen: ProductDetailScreen? = ProductDetailScreen(),
    var orderDetailScreen: OrderDetailScreen? = OrderDetailScreen(),
    var profileScreen: ProfileScreen? = ProfileScreen(),
    var settingScreen: SettingScreen? = SettingScreen(),
    var timePickerScreen: TimePickerScreen? = TimePickerScreen(),
    var createAddressScreen: CreateAddressScreen? = CreateAddressScreen(),
    var contactUsSheet: ContactUsSheet? = ContactUsSheet(),
    var feedbackSheet: FeedbackSheet? = FeedbackSheet(),
    var userInfoSheet: UserInfoSheet? = UserInfoSheet(),
    var itemsGridViewAdapter: ItemsGridViewAdapter? = ItemsGridViewAdapter()
)
