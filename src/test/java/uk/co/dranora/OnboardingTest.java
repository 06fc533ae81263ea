package uk.co.dranora;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dravirel.module.MainActivity;
import com.dravirel.module.activities.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Onboarding after the first sign-in: the pages, their arrows, skip, and the "seen" flag. */
@RunWith(AppTestRunner.class)
public class OnboardingTest {

    /** The next activity {@code activity} started of class {@code type}, or null. */
    private static Intent started(Activity activity, Class<?> type) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void theMainScreenShowsTheOnboardingPagesOnce() throws Exception {
        Activity auth = AppHost.signIn("+447700900160");
        Activity main = Robolectric.buildActivity(MainActivity.class, started(auth, MainActivity.class)).setup().get();
        AppHost.settle(4000);
        Intent onboarding = started(main, OnBoardingActivity.class);
        Activity pages = Robolectric.buildActivity(OnBoardingActivity.class, onboarding).setup().get();
        AppHost.settle(500);
        ViewPager2 pager = pages.findViewById(R.id.on_boarding_view_pager);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        // the left arrow goes forward, the right arrow back; skip shows on the last page
        pages.findViewById(R.id.leftImage).performClick();
        pages.findViewById(R.id.leftImage).performClick();
        AppHost.settle(300);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, pages.findViewById(R.id.skipButton).getVisibility());
        pages.findViewById(R.id.rightImage).performClick();
        AppHost.settle(300);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, pages.findViewById(R.id.skipButton).getVisibility());
        pages.findViewById(R.id.nextButton).performClick();
        assertTrue(pages.isFinishing());

        // seen: the next start of the main screen shows no onboarding
        Activity again = Robolectric.buildActivity(MainActivity.class, new Intent(main, MainActivity.class)).setup().get();
        AppHost.settle(4000);
        assertNull(started(again, OnBoardingActivity.class));
    }
}
