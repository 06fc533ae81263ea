/*
 * Turns a loaded bitmap into a map marker icon for the worker's vehicle. It tints the bitmap with
 * the colour that the fragment's driver details give for the order's vehicle colour, wraps the
 * result as an icon, and passes it to the marker callback when one was given.
 */
package orderdetails;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dravirel.module.pojos.services.WorkerLocationBean;
import com.dravirel.module.presentation.order.OrderDetailsFragment;

import app.util.StorageUtils;

import icons.IconFactory;

import images.ImageTarget;

import kotlin.jvm.internal.Intrinsics;

import markers.MarkerIconCallback;

public final class WorkerVehicleMarkerTarget extends ImageTarget<Bitmap> {
   public final MarkerIconCallback callback;
   public final OrderDetailsFragment fragment;

   public WorkerVehicleMarkerTarget(OrderDetailsFragment fragment, MarkerIconCallback callback) {
      this.fragment = fragment;
      this.callback = callback;
   }

   @Override
   public final void onLoadCleared(Drawable placeholder) {
   }

   @Override
   public final void onResourceReady(Object resource) {
      Bitmap bitmap = (Bitmap)resource;
      WorkerLocationBean details = OrderDetailsFragment.getDriverBean(this.fragment);
      // Both the driver details and the order's vehicle colour must be set before the image
      // arrives. Otherwise checkNotNull throws a NullPointerException and no icon is delivered.
      Intrinsics.checkNotNull(details);
      String vehicleColor = this.fragment.getOrder().getWorkerVehicleColor();
      Intrinsics.checkNotNull(vehicleColor);
      Bitmap tinted = StorageUtils.tint(bitmap, details.getColor(vehicleColor));
      MarkerIconCallback iconCallback = this.callback;
      // With a null callback, the tinted bitmap is built and then discarded.
      if (iconCallback != null) {
         iconCallback.onIconReady(IconFactory.fromBitmap(tinted));
      }

   }
}
