package uk.co.dranora;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's jobs, from the start, against the stand-in server. */
@RunWith(AppTestRunner.class)
public class HomeTest {

    private static Activity browse() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = AppHost.launch(3000);
        splash.findViewById(R.id.browseButton).performClick();
        AppHost.settle(500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.settle(4000);
        return main;
    }

    /** The home rows, laid out as on a phone screen. */
    private static View rows(Activity main) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void homeShowsTheMarketsStores() throws Exception {
        Activity main = browse();
        String screen = AppHost.dump(rows(main));
        assertTrue(screen, screen.contains("Stores near you") && screen.contains("Green Grocer"));
    }

    @Test
    public void typingFiltersTheHomeRows() throws Exception {
        Activity main = browse();
        ((EditText) main.findViewById(R.id.searchField)).setText("bak");
        AppHost.settle(1000);
        RecyclerView search = main.findViewById(R.id.recyclerViewSearch);
        search.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        search.layout(0, 0, 1080, 1920);
        String screen = AppHost.dump(search);
        assertTrue(screen, screen.contains("Corner Bakery") && !screen.contains("Green Grocer"));
    }

    @Test
    public void tappingAStoreOpensIt() throws Exception {
        Activity main = browse();
        RecyclerView stores = rows(main).findViewById(R.id.list);
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle(2000);
        assertEquals(R.id.finalGridFragment,
                Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        String screen = AppHost.dump(AppHost.screen(main));
        assertTrue(screen, screen.contains("Green Grocer") && screen.contains("Gala apples (6)"));
    }
}
