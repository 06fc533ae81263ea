/*
 * Base class for the onboarding screen's data binding. It holds the two side images, the tab
 * strip, the pager and the next and skip buttons, and leaves storing and applying the activity
 * variable to a subclass through setActivity.
 */
package app.image;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravirel.module.activities.OnBoardingActivity;
import com.google.android.material.tabs.TabLayout;

public abstract class OnBoardingBinding extends ViewDataBinding {

  public final ImageView leftImage;
  public final ImageView rightImage;
  public final TabLayout tabs;
  public final ViewPager2 pager;
  public final Button nextButton;
  public final Button skipButton;

  /**
   * Not set by the constructor, so it is null until assigned.
   */
  public OnBoardingActivity activity;

  public OnBoardingBinding(
    Object _bindingComponent,
    View _root,
    ImageView leftImage,
    ImageView rightImage,
    ViewPager2 pager,
    Button nextButton,
    TabLayout tabs,
    Button skipButton
  ) {
    // The 0 is ViewDataBinding's count of observed local fields, so none are tracked.
    super(_bindingComponent, _root, 0);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.pager = pager;
    this.nextButton = nextButton;
    this.tabs = tabs;
    this.skipButton = skipButton;
  }

  public abstract void setActivity(OnBoardingActivity activity);
}
