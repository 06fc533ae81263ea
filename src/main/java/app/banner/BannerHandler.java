/*
 * Holds two untyped objects, and each callback casts them to its own pair of types. On a banner
 * fragment's NestedScrollView, scrolling turns fling detection on at the top, and at the bottom it
 * refills the shared banner item list and creates a loader. The file callback stores a file and a
 * target on a model object, then runs its pending runnable. onSuccess builds an impression event
 * and hands it to the encoder's field. c() passes a string to a tracker only when a logger flag
 * and a settings check both hold.
 */
package app.banner;

import android.view.GestureDetector;

import androidx.core.widget.NestedScrollView;

import com.dravirel.module.pojos.BannerDto;
import com.dravirel.module.presentation.banner.BannerFragment;
import ml.ModelManager;
import com.google.firebase.inappmessaging.EventType;

import java.io.File;

import la.m_2;

import kotlin.jvm.internal.Intrinsics;

import ti.k0_2;

import xi.i_2;

import z7.c0_2;

import com.google.android.gms.tasks.OnSuccessListener;

public class BannerHandler implements NestedScrollView.OnScrollChangeListener, d8.g_2.a_2, i8.g_2.a_2, OnSuccessListener {
    /**
     * What first and second mean depends on which callback will run. An instance must be built
     * with the pair that callback casts to, or the cast throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public BannerHandler(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        final BannerFragment fragment = (BannerFragment) this.first;
        final GestureDetector gesture = (GestureDetector) this.second;

        BannerFragment.Companion companion = BannerFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(gesture, "$gesture");
        Intrinsics.checkNotNullParameter(nestedScrollView, "nestedScrollView");

        // At the very top, touches are sent to the gesture detector so a downward fling can be
        // caught. Elsewhere the listener is cleared and touches go only to normal scrolling.
        if (scrollY == 0) {
            nestedScrollView.setOnTouchListener(new BannerTouchListener(gesture));
        } else {
            nestedScrollView.setOnTouchListener(null);
        }

        // Scrolled to the bottom of the content
        if (scrollY == (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) && !fragment.noMoreItems) {
            BannerDto bannerDto = fragment.bannerDto;
            if (bannerDto != null) {
                // Clearing and then adding replaces the shared list's contents with this banner's
                // items. The loader is only constructed, and the reference is not kept.
                com.dravirel.module.ui.model.ServicesModel.instance().bannerItems.clear();
                com.dravirel.module.ui.model.ServicesModel.instance().bannerItems.addAll(bannerDto.getItems());
                new com.dravirel.module.core.async.BannerLoader(fragment);
            }

        }
    }

    @Override
    public void a(File file) {
        var slave = (ModelManager.a_2) this.first;
        var target = (j8.b_2) this.second;

        Intrinsics.checkNotNullParameter(slave, "$slave");
        Intrinsics.checkNotNullParameter(file, "file");


        // g and f are set before h runs so the runnable sees them. If h is null, the values are
        // stored and nothing runs.
        slave.g = target;
        slave.f = file;
        Runnable runnable = slave.h;

        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onSuccess(Object input) {
        var encoder = (k0_2) this.first;
        var chunkNumInDataPacket = (i_2) this.second;
        var imageId = (String) input;

        var array = encoder.b(chunkNumInDataPacket, imageId, EventType.IMPRESSION_EVENT_TYPE).g();

        ((r1.c_2) encoder.a).e(array);
    }

    public void c() {
        final m_2 appEventsLoggerImpl = (m_2) this.first;
        final String str = (String) this.second;
        d8.b_2 tracker = d8.b_2.a;

        // When qa.a_2.b returns true for a class, that block is skipped. Any Throwable inside is
        // passed to qa.a_2.a instead of propagating.
        if (!qa.a_2.b(d8.b_2.class)) {
            try {
                Intrinsics.checkNotNullParameter(str, "$appId");
                boolean conf = false;
                // Both flags must be true. conf stays false if the settings block is skipped or
                // throws, and enabled is false for a null logger.
                boolean enabled = appEventsLoggerImpl != null && appEventsLoggerImpl.h;
                z7.m_2 sdk = z7.m_2.a;

                c0_2 settings = c0_2.a;
                if (!qa.a_2.b(c0_2.class)) {
                    try {
                        settings.d();
                        conf = c0_2.g.a();
                    } catch (Throwable th) {
                        qa.a_2.a(th, c0_2.class);
                    }
                }
                if (enabled && conf) {
                    d8.b_2.a.a(str);
                }
            } catch (Throwable th2) {
                qa.a_2.a(th2, d8.b_2.class);
            }
        }
    }

}
