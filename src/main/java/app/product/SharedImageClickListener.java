/*
 * Click handler for one product image that opens SharedElementLaunchedActivity with the image URL
 * as the imageUrl extra and animates the tapped ImageView as a shared element. The activity,
 * collection data and menu item are read from the owning ProductImagePagerAdapter at click time.
 */
package app.product;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dravirel.module.activities.SharedElementLaunchedActivity;
import com.dravirel.module.core.analytics.Segment;
import com.dravirel.module.core.base.activity.MyAppCompatActivity;
import com.dravirel.module.pojos.CollectionData;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

public final class SharedImageClickListener implements View.OnClickListener {
    public final String imageUrl;
    public final ProductImagePagerAdapter owner;
    public final ImageView image;

    public SharedImageClickListener(String str, ProductImagePagerAdapter productImagePagerAdapter, ImageView imageView) {
        this.imageUrl = str;
        this.owner = productImagePagerAdapter;
        this.image = imageView;
    }

    @Override
    public final void onClick(View view) {
        String url = this.imageUrl;
        ProductImagePagerAdapter adapter = this.owner;
        ImageView imageView = this.image;
        // A null URL makes the click do nothing.
        if (url != null) {
            // The view and the scene transition get the same name, so the launched activity can
            // match its shared element by that name.
            ViewCompat.setTransitionName(imageView, "SHARED_ELEMENT_NAME");
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(adapter.activity, imageView, "SHARED_ELEMENT_NAME");
            MyAppCompatActivity myAppCompatActivity = adapter.activity;
            ImageTransitionCallback callback = new ImageTransitionCallback();
            // Registered on the exiting activity so that its drawee views are made visible again
            // when the shared element transition ends.
            ActivityCompat.setExitSharedElementCallback(myAppCompatActivity, callback);
            Intent intent = new Intent(adapter.activity, SharedElementLaunchedActivity.class);
            intent.putExtra("imageUrl", url);
            CollectionData collectionData = adapter.collectionData;
            // The zoom analytics event is sent only when collection data is present; the launch
            // happens either way.
            if (collectionData != null) {
                Segment.INSTANCE.productZoomed(adapter.menuItem, collectionData);
            }
            ContextCompat.startActivity(adapter.activity, intent, options.toBundle());
        }
    }
}
