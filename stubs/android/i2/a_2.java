package i2;

import androidx.viewpager.widget.PagerAdapter;

/** Stands for androidx.viewpager.widget.PagerAdapter (machine-renamed). */
public abstract class a_2 extends PagerAdapter {
}
