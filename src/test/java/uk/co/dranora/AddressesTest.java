/*
 * These Robolectric tests drive the addresses flow of the profile tab end to end. Each test signs
 * in through ProfileTest.profile, opens the addresses row and taps through the address form, the
 * place search, the pin and the details sheet. AppHost.settle runs after every action before the
 * next view is read. The helpers pin and save wrap the search, pin and confirm path, so a test can
 * reach the details sheet or store an address in one call. ShadowDialog.getLatestDialog reads
 * whichever dialog was shown last.
 */
package uk.co.dranora;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import com.dravirel.module.ui.model.ServicesModel;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

/** The saved addresses of a signed-in user, reached from the profile tab. */
@RunWith(AppTestRunner.class)
public class AddressesTest {

    @Test
    public void withNoAddressTheListOffersTheFirstOneAndOpensTheAddressForm() throws Exception {
        Activity main = ProfileTest.profile("+447700900341");
        // tapRow's result is compared with a navigation destination id, so it reports where the
        // tap led.
        assertEquals(R.id.myAddressFragment, ProfileTest.tapRow(main, R.id.addressesLayout));
        RecyclerView list = main.findViewById(R.id.profileList);
        // A user with no saved address sees exactly one row, the prompt to add a first address.
        assertEquals(1, list.getChildCount());
        assertEquals(main.getString(R.string.add_first_address), ((TextView) list.getChildAt(0).findViewById(R.id.description)).getText().toString());
        list.getChildAt(0).performClick();
        AppHost.settle(1500);
        // Tapping the prompt opens the form for a new address.
        assertEquals(R.id.createDravirelFragment, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void theAddressFormSearchesPlacesByTheTypedText() throws Exception {
        Activity main = ProfileTest.profile("+447700900342");
        ProfileTest.tapRow(main, R.id.addressesLayout);
        ((RecyclerView) main.findViewById(R.id.profileList)).getChildAt(0).performClick();
        AppHost.settle(1500);
        TextView search = main.findViewById(R.id.searchLocation);
        // Typing into the search field starts the place lookup; the results are read only after
        // settling.
        search.setText("Tower");
        AppHost.settle(2000);
        RecyclerView results = main.findViewById(R.id.searchResultList);
        assertEquals("Tower of London", ((TextView) results.getChildAt(0).findViewById(R.id.label)).getText().toString());
        // pin leaves the details sheet open, so the recreate below happens while it shows.
        pin(main, "Tower");
        assertEquals("[]", AppHost.dialogs(AppHost.recreate(main)).toString()); // turned while the details sheet shows: it closes
    }

    @Test
    public void aSearchedPlaceIsPinnedDetailedAndSavedThenSelectableOnHome() throws Exception {
        Activity main = ProfileTest.profile("+447700900343");
        ProfileTest.tapRow(main, R.id.addressesLayout);
        ((RecyclerView) main.findViewById(R.id.profileList)).getChildAt(0).performClick();
        AppHost.settle(1500);
        // pin returns the details sheet still open, so the test can try confirming before filling
        // it in.
        Dialog details = pin(main, "Tower");
        // the details sheet refuses an empty postal code, then saves
        details.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(600);
        // The refusal comes as a separate message dialog, which becomes the latest dialog;
        // dismissing it leaves the details sheet open for the retry.
        assertEquals(main.getString(R.string.postal_code_is_required), message(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        ((TextView) details.findViewById(R.id.postalCodeField)).setText("EC3N 4AB");
        // Choosing the Home type makes the saved label start with "Home, ".
        details.findViewById(R.id.imageViewHome).performClick();
        AppHost.settle(600);
        details.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(2000);
        // A successful save returns to the addresses list.
        assertEquals(R.id.myAddressFragment, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        RecyclerView list = main.findViewById(R.id.profileList);
        assertEquals("Home, Tower of London", ((TextView) list.getChildAt(0).findViewById(R.id.label)).getText().toString());
        // home offers it in its address picker and takes it as the delivery address
        main.findViewById(R.id.homeButton).performClick();
        AppHost.settle(2000);
        // Opens the home screen's address picker as a dialog, which lists the saved address.
        main.findViewById(R.id.changeLocationLayout).performClick();
        AppHost.settle(500);
        RecyclerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        assertEquals("Home, Tower of London", ((TextView) picker.getChildAt(0).findViewById(R.id.label)).getText().toString());
        picker.getChildAt(0).performClick();
        AppHost.settle(2000);
        // After the pick, home shows only the type name, while ServicesModel holds the full
        // address as the current one.
        assertEquals(main.getString(R.string.home), ((TextView) main.findViewById(R.id.changeLocationText)).getText().toString());
        assertEquals("Home, Tower of London", ServicesModel.instance().getCurrentAddress().getItemLabel());
    }

    @Test
    public void anAddressSavedWithoutChoosingATypeIsAHome() throws Exception {
        Activity main = ProfileTest.profile("+447700900803");
        ProfileTest.tapRow(main, R.id.addressesLayout);
        ((RecyclerView) main.findViewById(R.id.profileList)).getChildAt(0).performClick();
        AppHost.settle(1500);
        Dialog details = pin(main, "Tower");
        ((TextView) details.findViewById(R.id.postalCodeField)).setText("EC3N 4AB");
        details.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(2000);
        // No type was tapped before confirming, yet the label starts with "Home", so Home is the
        // type used by default.
        assertEquals("Home, Tower of London", label(main.findViewById(R.id.profileList), 0));
    }

    @Test
    public void anAddressIsEditedAndDeletedButNotTheLastOne() throws Exception {
        Activity main = ProfileTest.profile("+447700900344");
        ProfileTest.tapRow(main, R.id.addressesLayout);
        ((RecyclerView) main.findViewById(R.id.profileList)).getChildAt(0).performClick();
        AppHost.settle(1500);
        save(main, "Tower");
        RecyclerView list = main.findViewById(R.id.profileList);
        list.getChildAt(0).performClick();
        AppHost.settle(1500);
        // Tapping a saved row opens the edit screen, not the new-address form.
        assertEquals(R.id.editDravirelFragment, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        main.findViewById(R.id.deleteDravirelButton).performClick();
        AppHost.settle(500);
        // With only one address saved, delete is refused with a message instead of a confirmation.
        assertEquals(main.getString(R.string.cant_delete_address), message(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        // Switches the type to Work and saves from the edit screen, which relabels the row "Work,
        // Tower of London".
        main.findViewById(R.id.imageViewWork).performClick();
        main.findViewById(R.id.saveButton).performClick();
        AppHost.settle(2000);
        list = main.findViewById(R.id.profileList);
        assertEquals("Work, Tower of London", label(list, 0));
        // with a second address the first can go
        main.findViewById(R.id.addNewAddress).performClick();
        AppHost.settle(1500);
        save(main, "Borough");
        list = main.findViewById(R.id.profileList);
        // The order of the two rows is not asserted, so the Tower row is found by its label.
        int tower = "Work, Tower of London".equals(label(list, 0)) ? 0 : 1;
        list.getChildAt(tower).performClick();
        AppHost.settle(1500);
        main.findViewById(R.id.deleteDravirelButton).performClick();
        AppHost.settle(500);
        // With two addresses, delete asks for confirmation, and the dialog's confirm button
        // carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        AppHost.settle(2000);
        list = main.findViewById(R.id.profileList);
        // One location remains, the one added through save and typed as Home.
        assertEquals(1, ServicesModel.instance().getLocations().size());
        assertEquals("Home, Borough Market", label(list, 0));
    }

    /** Searches a place on the open address form, pins it and answers the details sheet that opens. */
    private static Dialog pin(Activity main, String query) {
        ((TextView) main.findViewById(R.id.searchLocation)).setText(query);
        AppHost.settle(2000);
        ((RecyclerView) main.findViewById(R.id.searchResultList)).getChildAt(0).performClick();
        AppHost.settle(1000);
        // Next moves on from the pinned place to a confirmation dialog; confirming it opens the
        // details sheet, which is returned.
        main.findViewById(R.id.nextButton).performClick();
        AppHost.settle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        AppHost.settle(1000);
        return ShadowDialog.getLatestDialog();
    }

    /** Searches a place on the open address form, pins it and saves it as a home with a postal code. */
    private static void save(Activity main, String query) {
        // A postal code is filled in because the details sheet refuses to save without one.
        Dialog details = pin(main, query);
        ((TextView) details.findViewById(R.id.postalCodeField)).setText("SE1 1TL");
        details.findViewById(R.id.imageViewHome).performClick();
        details.findViewById(R.id.confirmButton).performClick();
        AppHost.settle(2000);
    }

    /**
     * Reads the label text of a visible row of the list.
     */
    private static String label(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.label)).getText().toString();
    }

    /**
     * Reads the body text of a message dialog, such as the refusals checked above.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString();
    }
}
