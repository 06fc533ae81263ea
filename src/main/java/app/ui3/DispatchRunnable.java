/*
 * Runnable that picks one of several actions by the kind code given at construction and casts the
 * stored target to the type that action needs. Kind 0 applies the shared media path to an order
 * voice and image dialog, and kind 1 asks a user details sheet to focus its name field. Kind 2
 * attaches click listeners to clickable views for suggested-event tracking. Kind 3 and every other
 * value each call a method on their own target type.
 */
package app.ui3;

import android.app.Activity;
import android.view.View;

import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.presentation.profile.UserDetailsSheet;
import com.dravirel.module.utils.AppUtils;
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils;
import com.facebook.appevents.internal.AppEventUtility;
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in run throws ClassCastException.
     */
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                OrderVoiceAndImageDialog orderVoiceAndImageDialog = (OrderVoiceAndImageDialog) this.target;
                OrderVoiceAndImageDialog.Companion companion = OrderVoiceAndImageDialog.Companion;
                Intrinsics.checkNotNullParameter(orderVoiceAndImageDialog, "this$0");
                AppUtils appUtils = AppUtils.INSTANCE;
                orderVoiceAndImageDialog.applyMedia(AppUtils.mediaPath);
                return;
            case 1:
                UserDetailsSheet.requestNameFocus((UserDetailsSheet) this.target);
                return;
            case 2:
                m8.e_2 observer = (m8.e_2) this.target;
                m8.e_2.a_2 observerCompanion = m8.e_2.d;
                // Skipped entirely while the crash shield flags this class. Any throwable escaping
                // the block is reported to the shield instead of propagating, and exceptions
                // inside the inner try are dropped.
                if (!CrashShieldHandler.isObjectCrashing(m8.e_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(observer, "this$0");
                        try {
                            View rootView = AppEventUtility.getRootView(observer.a.get());
                            Activity activity = observer.a.get();
                            // Nothing is attached unless both the root view and the activity are
                            // available.
                            if (rootView != null && activity != null) {
                                SuggestedEventViewHierarchy hierarchy = SuggestedEventViewHierarchy.INSTANCE;
                                Iterator<?> it = SuggestedEventViewHierarchy.getAllClickableViews(rootView).iterator();
                                while (it.hasNext()) {
                                    View view = (View) it.next();
                                    // Views holding sensitive user data are skipped. Only views
                                    // whose combined text is 1 to 300 characters get a listener,
                                    // tagged with the activity's local class name, so a view with
                                    // 301 characters of text is skipped.
                                    if (!SensitiveUserDataUtils.isSensitiveUserData(view)) {
                                        SuggestedEventViewHierarchy hierarchy2 = SuggestedEventViewHierarchy.INSTANCE;
                                        String text = SuggestedEventViewHierarchy.getTextOfViewRecursively(view);
                                        if (text.length() > 0 && text.length() <= 300) {
                                            ViewOnClickListener.Companion listenerCompanion = ViewOnClickListener.Companion;
                                            String localClassName = activity.getLocalClassName();
                                            Intrinsics.checkNotNullExpressionValue(localClassName, "activity.localClassName");
                                            listenerCompanion.attachListener$facebook_core_release(view, rootView, localClassName);
                                        }
                                    }
                                }
                            }
                        } catch (Exception unused) {
                        }
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, m8.e_2.class);
                    }
                }
                return;
            case 3:
                la.l_2.a_2 task = (la.l_2.a_2) this.target;
                la.l_2 instance = la.l_2.a;
                task.a();
                return;
            // Any kind other than 0 to 3 falls through to this branch.
            default:
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) this.target;
                int i = com.google.firebase.installations.a_2.a;
                installations.b(false);
                return;
        }
    }
}
