/*
 * Drives the banner screen from a home carousel page: its texts and products, the cart bar, the
 * store button, promo-code redemption and an app link; a last test shows a banner to a guest. Each
 * signed-in test uses its own phone number. Helpers from HomeTest, ProductTest, StoreTest and
 * ProfileTest find rows, the current destination, product cells and the cart badge. AppHost.settle
 * runs the main looper between steps so network replies and navigation finish before the checks.
 */
package uk.co.dranora;

import android.app.Activity;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dravirel.module.pojos.BannerDto;
import com.dravirel.module.ui.model.EventManager;
import com.dravirel.module.ui.model.ServicesModel;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The banner screen opened from the home carousel, against the stand-in server. */
@RunWith(AppTestRunner.class)
public class BannerTest {

    /** Signs in and taps the home carousel's banner {@code page}: its banner screen. */
    private static Activity openBanner(String phone, int page) throws Exception {
        Activity main = HomeTest.signedIn(phone);
        ViewPager2 pager = HomeTest.rows(main).findViewById(R.id.viewPager);
        // Switching without smooth scrolling moves the carousel straight to the page, so its item
        // can be looked up right after.
        pager.setCurrentItem(page, false);
        HomeTest.rows(main);
        // A ViewPager2's first child is its internal RecyclerView, which holds the page's view
        // holder; the holder's clickable part is then tapped.
        HomeTest.clickable(((androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0))
                .findViewHolderForAdapterPosition(page).itemView).performClick();
        AppHost.settle(2500);
        // The tap passes only if navigation reached the banner fragment.
        assertEquals(R.id.bannerFragment, ProductTest.destination(main));
        return main;
    }

    @Test
    public void aBannerShowsItsTextsProductsStoreAndCartBar() throws Exception {
        // Page 0's banner is expected to show these three texts and its two products.
        Activity main = openBanner("+447700900701", 0);
        View page = ProductTest.page(main);
        String screen = AppHost.dump(page);
        for (String shown : new String[] {"10% off today", "Use SAVE10 at checkout", "Save 10% on your basket.",
                "Gala apples (6)", "Sourdough loaf"}) {
            assertTrue(shown + " missing:\n" + screen, screen.contains(shown));
        }
        // A single quick add on the apples cell makes the cart badge read 1.
        StoreTest.cellWithText(page, "Gala apples (6)").findViewById(R.id.quickAddText).performClick();
        AppHost.settle(300);
        assertEquals("1", StoreTest.badge(main));
        // The bottom bar opens the basket; going back must return to the banner with its
        // view-store button shown.
        main.findViewById(R.id.containerBottom).performClick();
        AppHost.settle(1500);
        assertEquals(R.id.basketFragment, ProductTest.destination(main));
        main.onBackPressed();
        AppHost.settle(1500);
        View store = main.findViewById(R.id.viewStoreButton);
        assertTrue(AppHost.dump(ProductTest.page(main)), store.isShown());
        store.performClick();
        AppHost.settle(2000);
        // The store button opens that store's grid, whose header names the store.
        assertEquals(R.id.finalGridFragment, ProductTest.destination(main));
        assertTrue(AppHost.dump(main.findViewById(R.id.header)).contains("Green Grocer"));
    }

    @Test
    public void redeemingABannersPromoCodeConfirmsItAndKeepsItsProducts() throws Exception {
        Activity main = openBanner("+447700900702", 0);
        // the loaf's page and back: the banner lists its products again
        StoreTest.cellWithText(ProductTest.page(main), "Sourdough loaf").findViewById(R.id.image).performClick();
        AppHost.settle(1500);
        assertEquals(R.id.productFragment, ProductTest.destination(main));
        main.onBackPressed();
        AppHost.settle(2500);
        View redeem = main.findViewById(R.id.actionButton);
        assertTrue(AppHost.dump(ProductTest.page(main)), redeem.isShown());
        // Redeeming shows the redeemed message, hides the button and sets the redeemed flag in
        // ServicesModel.
        redeem.performClick();
        assertTrue(ProfileTest.shows(main, main.getString(R.string.promo_code_redeemed)));
        assertEquals(View.GONE, redeem.getVisibility());
        assertTrue(ServicesModel.instance().hasPromoCodeRedeemed);
        // The products must stay listed and addable after the redemption has replaced the button.
        View apples = StoreTest.cellWithText(ProductTest.page(main), "Gala apples (6)");
        assertTrue(AppHost.dump(ProductTest.page(main)), apples != null);
        apples.findViewById(R.id.quickAddText).performClick();
        AppHost.settle(300);
        assertEquals("1", StoreTest.badge(main));
    }

    @Test
    public void aBannersAppLinkOpensTheStoreItNames() throws Exception {
        // Page 1's banner has an action button that names the bakery and opens its store.
        Activity main = openBanner("+447700900703", 1);
        View visit = main.findViewById(R.id.actionButton);
        assertTrue(AppHost.dump(ProductTest.page(main)), visit.isShown() && AppHost.dump(visit).contains("Visit the bakery"));
        visit.performClick();
        AppHost.settle(2000);
        assertEquals(R.id.finalGridFragment, ProductTest.destination(main));
        assertTrue(AppHost.dump(main.findViewById(R.id.header)).contains("Corner Bakery"));
    }

    @Test
    public void aGuestTappingAReferAFriendBannerIsAskedToSignIn() throws Exception {
        // A guest session, so the refer-a-friend action has no user to act for.
        Activity main = HomeTest.browse();
        // a refer-a-friend banner, shown the way the app shows one a link brings
        BannerDto refer = new BannerDto();
        refer.setTitle("Refer a friend");
        refer.setActionLabel("Invite");
        // The URL is the app's own branch_link string with type=refer_friend as its query.
        refer.setActionUrl(main.getString(R.string.branch_link) + "?type=refer_friend");
        EventManager.getInstance().displayBanner(refer);
        AppHost.settle(1500);
        main.findViewById(R.id.actionButton).performClick();
        AppHost.settle(500);
        // The latest dialog must be showing and contain the login_description text, meaning the
        // guest is asked to sign in.
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(prompt != null && prompt.isShowing()
                && AppHost.dump(prompt.getWindow().getDecorView()).contains(main.getString(R.string.login_description)));
    }
}
