/*
 * Forwards every touch event to a GestureDetector and reports the event as consumed exactly when
 * the detector does.
 */
package app.banner;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class BannerTouchListener  implements View.OnTouchListener {
  public final GestureDetector gesture;

  public BannerTouchListener(GestureDetector gesture) {
    this.gesture = gesture;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {

    return gesture.onTouchEvent(motionEvent);
  }
}
