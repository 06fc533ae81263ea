package app.product;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dravirel.module.activities.SharedElementLaunchedActivity;
import com.dravirel.module.core.analytics.Segment;
import com.dravirel.module.core.base.activity.MyAppCompatActivity;
import com.dravirel.module.pojos.CollectionData;

import java.util.WeakHashMap;

import t0.f0_2;
import t0.m0_2;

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
        // A null image URL makes the click do nothing: no transition, no analytics and no launch.
        if (url != null) {
            // static reads that make sure the helper classes are initialised
            WeakHashMap<View, m0_2> viewMap = f0_2.a;
            // The name must match the one passed to the options below. Otherwise the image is not
            // paired as the shared element.
            f0_2.i_2.v(imageView, "SHARED_ELEMENT_NAME");
            ActivityOptions options = h0.c_2.a(adapter.activity, imageView, "SHARED_ELEMENT_NAME");
            MyAppCompatActivity myAppCompatActivity = adapter.activity;
            ImageTransitionCallback callback = new ImageTransitionCallback();
            int initTrigger = h0.a_2.c;
            // Registers the callback on the launching activity, so its shared images stay visible
            // during the exit transition.
            h0.a_2.c_2.d(myAppCompatActivity, new h0.a_2.g_2(callback));
            Intent intent = new Intent(adapter.activity, SharedElementLaunchedActivity.class);
            intent.putExtra("imageUrl", url);
            CollectionData collectionData = adapter.collectionData;
            // The zoom analytics event is sent only when collection data exists. The launch
            // happens either way.
            if (collectionData != null) {
                Segment.INSTANCE.productZoomed(adapter.menuItem, collectionData);
            }
            i0.a_2.a_3.b(adapter.activity, intent, options.toBundle());
        }
    }
}
