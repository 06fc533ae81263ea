/*
 * Turns a fling on a banner fragment into one of four directions from the angle between its start
 * and end points. Only a downward fling has an effect: it pops the back stack of the fragment's
 * parent fragment manager.
 */
package app.banner;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dravirel.module.presentation.banner.BannerFragment;

import kotlin.jvm.internal.Intrinsics;

public class BannerFlingListener extends GestureDetector.SimpleOnGestureListener {

  public final BannerFragment fragment;

  public BannerFlingListener(BannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    Intrinsics.checkNotNullParameter(e1, "e1");
    Intrinsics.checkNotNullParameter(e2, "e2");

    float startX = e1.getX();
    float startY = e1.getY();
    float endX = e2.getX();
    float endY = e2.getY();
    // Swipe angle in degrees
    double radians = Math.atan2((double) startY - endY, (double) endX - startX) + Math.PI;
    // The two additions add 360 degrees in all, and the modulo then maps the angle into [0, 360).
    // For a rightward swipe, atan2 gives 0, plus PI gives 180 degrees, plus 180 gives 360, and mod
    // 360 gives 0. For an upward swipe, atan2 gives 90 degrees, plus 180 gives 270, plus 180 gives
    // 450, and mod 360 gives 90.
    double degrees = (radians * 180 / Math.PI + 180) % 360;
    BannerFragment.Direction.Companion directions = BannerFragment.Direction.Companion;
    BannerFragment.Direction direction;
    if (directions.inRange(degrees, 45.0F, 135.0F)) {
      direction = BannerFragment.Direction.up;
    } else if (directions.inRange(degrees, 0.0F, 45.0F) || directions.inRange(degrees, 315.0F, 360.0F)) {
      direction = BannerFragment.Direction.right;
    } else if (directions.inRange(degrees, 225.0F, 315.0F)) {
      direction = BannerFragment.Direction.down;
    } else {
      direction = BannerFragment.Direction.left;
    }

    // The other three directions are worked out but not acted on.
    if (direction == BannerFragment.Direction.down) {
      fragment.getParentFragmentManager().popBackStack();
    }

    // SimpleOnGestureListener.onFling returns false, so the fling is not reported as consumed.
    return super.onFling(e1, e2, velocityX, velocityY);
  }

}
