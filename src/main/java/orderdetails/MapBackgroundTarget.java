/*
 * Receives a loaded bitmap and wraps it as a drawable using the fragment's resources. It hands the
 * drawable to the fragment and only then sets up the speed dial, so that setup waits for the
 * image.
 */
package orderdetails;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dravirel.module.presentation.order.OrderDetailsFragment;

import images.ImageTarget;

public final class MapBackgroundTarget extends ImageTarget<Bitmap> {
   public final OrderDetailsFragment fragment;

   public MapBackgroundTarget(OrderDetailsFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * This target releases nothing when the load is cleared.
    */
   @Override
   public final void onLoadCleared(Drawable placeholder) {
   }

   @Override
   public final void onResourceReady(Object resource) {
      Bitmap bitmap = (Bitmap)resource;
      OrderDetailsFragment.setDrawable(this.fragment, new BitmapDrawable(this.fragment.getResources(), bitmap));
      this.fragment.setupSpeedDial();
   }
}
