package uk.co.dranora;

import android.app.Activity;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

/** The saved addresses of a signed-in user, reached from the profile tab. */
@RunWith(AppTestRunner.class)
public class AddressesTest {

    @Test
    public void withNoAddressTheListOffersTheFirstOneAndOpensTheAddressForm() throws Exception {
        Activity main = ProfileTest.profile("+447700900341");
        assertEquals(R.id.myAddressFragment, ProfileTest.tapRow(main, R.id.addressesLayout));
        RecyclerView list = main.findViewById(R.id.profileList);
        assertEquals(1, list.getChildCount());
        assertEquals(main.getString(R.string.add_first_address), ((TextView) list.getChildAt(0).findViewById(R.id.description)).getText().toString());
        list.getChildAt(0).performClick();
        AppHost.settle(1500);
        assertEquals(R.id.createDravirelFragment, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void theAddressFormSearchesPlacesByTheTypedText() throws Exception {
        Activity main = ProfileTest.profile("+447700900342");
        ProfileTest.tapRow(main, R.id.addressesLayout);
        ((RecyclerView) main.findViewById(R.id.profileList)).getChildAt(0).performClick();
        AppHost.settle(1500);
        TextView search = main.findViewById(R.id.searchLocation);
        search.setText("Tower");
        AppHost.settle(2000);
        RecyclerView results = main.findViewById(R.id.searchResultList);
        assertEquals("Tower of London", ((TextView) results.getChildAt(0).findViewById(R.id.label)).getText().toString());
    }
}
