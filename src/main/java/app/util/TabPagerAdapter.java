/*
 * A fragment pager adapter that looks pages up in the given FragmentManager instead of creating
 * them; it reports a page count of zero and a null title from getPageTitle2.
 */
package app.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public class TabPagerAdapter extends FragmentPagerAdapter {    
    public final FragmentManager fragmentManager;

    @Override
    public int getCount() {
        return 0;
    }

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    /**
     * @param position position of the page
     * @return the fragment the fragment manager holds for this position
     */
    @Override
    public Fragment getItem(int position) {
        // The position is used as the fragment id, and checkNotNull throws when the manager holds
        // no fragment with that id.
        Fragment fragment = this.fragmentManager.findFragmentById(position);
        Intrinsics.checkNotNull(fragment);
        return fragment;
    }

    public String getPageTitle2(int position) {
        return null;
    }
}
