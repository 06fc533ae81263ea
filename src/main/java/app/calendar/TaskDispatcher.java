/*
 * Another multi-interface callback holder: it stores a target and a kind, and each interface
 * method casts the target to what it needs. Only apply switches on kind; the other methods forward
 * to the target's handlers or to a load callback. For kind 5, apply passes every cursor row to the
 * event store with the MAX_RETRIES_REACHED drop reason. For other kinds it builds an RxJava Maybe
 * chain for a trigger string that reads cached or stored data or fetches anew, and returns it as a
 * Flowable.
 */
package app.calendar;

import android.database.Cursor;

import com.android.volley.Response;
import com.dravirel.module.pojos.services.AppInviteResultBean;
import com.dravirel.module.presentation.order.OrderDetailsFragment;
import com.facebook.login.LoginClient;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import app.util.ServicesLoader;

import ic.q_2;

import io.reactivex.internal.operators.maybe.MaybeCreate;
import io.reactivex.internal.operators.maybe.MaybeFlatten;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.internal.operators.maybe.MaybeSwitchIfEmpty;
import io.reactivex.internal.operators.maybe.MaybeToFlowable;
import io.reactivex.internal.operators.maybe.MaybeZipArray;

import java.util.Objects;

import ko.j;

import ti.a0_2;
import ti.a1_2;
import ti.b0_2;
import ti.d0_2;
import ti.f0_2;
import ti.f_2;
import ti.g0;
import ti.g_2;
import ti.h_2;
import ti.r_2;

import ya.x_2;

import io.reactivex.MaybeSource;
import zn.o_2;

public final class TaskDispatcher implements SpeedDialView.OnActionSelectedListener, Response.Listener,
          q_2.a_2, yi.a_2.a_3, io.reactivex.functions.Action, io.reactivex.functions.Function {
     public final int kind;
     public final Object target;

     public TaskDispatcher(Object obj, int kind) {
          this.kind = kind;
          this.target = obj;
     }

     @Override
     public void e(yi.b_2 event) {
          // Forwards the event with the target to kh.c_2.e; kind is ignored.
          kh.c_2.e((kh.c_2) this.target, event);
     }

     @Override
     public boolean onActionSelected(SpeedDialActionItem speedDialActionItem) {
          OrderDetailsFragment.onSpeedDialActionSelected((OrderDetailsFragment) this.target, speedDialActionItem);
          return false;
     }

     @Override
     public Object apply(Object obj) {
          switch (this.kind) {
               case 5: {
                    q_2 eventStore = (q_2) this.target;
                    Cursor cursor = (Cursor) obj;
                    int maxRetries = q_2.MAX_RETRIES;
                    Objects.requireNonNull(eventStore);
                    // Each row's first column is read as an int and its second as a string, and
                    // both are passed with the MAX_RETRIES_REACHED reason; an empty cursor does
                    // nothing, and null is returned either way.
                    while (cursor.moveToNext()) {
                         eventStore.b(cursor.getInt(0), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
                    }
                    return null;
               }
               default: {
                    g0 manager = (g0) this.target;
                    String trigger = (String) obj;
                    h_2 cache = manager.c;
                    g_2 cacheReader = new g_2(cache);
                    ko.e_2 cachedCampaigns = new ko.e_2<>(cacheReader);
                    zn.h_2 storedCampaigns = cache.a.a(rj.e_2.D());
                    f_2 storeListener = new f_2(cache);
                    fo.a_2.c_2 noop = fo.a_2.d;
                    j storedPeek = new j<>(storedCampaigns, storeListener, noop);
                    // The cached source comes first; MaybeSwitchIfEmpty subscribes to the stored
                    // one only when the cache completes without a value.
                    MaybeSwitchIfEmpty cacheOrStore = new MaybeSwitchIfEmpty<>(cachedCampaigns, storedPeek);
                    // Kind 9 reaches the default branch of MultiCallback.b, the expiration and
                    // one-day file-age check.
                    MultiCallback validityCheck = new MultiCallback(cache, 9);
                    ko.c_2 validCampaigns = new ko.c_2<>(cacheOrStore, validityCheck);
                    ti.e_2 cacheErrorHandler = new ti.e_2(cache, 0);
                    j checkedPeek = new j<>(validCampaigns, noop, cacheErrorHandler);
                    b.a_2 successConsumer = b.a_2.a;
                    j loggedPeek = new j<>(checkedPeek, successConsumer, noop);
                    androidx.activity.result.c_2 errorConsumer = androidx.activity.result.c_2.b_4;
                    // cachedResult is the cache-or-store chain with its peek handlers attached; it
                    // is only subscribed on the non-forced path.
                    zn.h_2 cachedResult = new j<>(loggedPeek, noop, errorConsumer).h(ko.b_2.a);
                    b0_2 fetchListener = new b0_2(manager);
                    h0.b_2 managerCallback = new h0.b_2(manager, 6);
                    f0_2 triggerFilter = new f0_2(manager, trigger, 0);
                    a0_2 campaignMapper = new a0_2(manager, trigger, managerCallback, triggerFilter);
                    zn.h_2 source = manager.g.a();
                    d0_2 sourceConsumer = d0_2.b_4;
                    zn.h_2 sourceOrDefault = new j<>(source, noop, sourceConsumer).c(rj.b_2.A()).h(zn.h_2.g(rj.b_2.A()));
                    com.google.android.gms.tasks.Task<String> id = manager.m.getId();
                    CapturingCallback idCallback = new CapturingCallback(id);
                    MaybeCreate idMaybe = new MaybeCreate<>(idCallback);
                    com.google.android.gms.tasks.Task token = manager.m.getToken();
                    CapturingCallback tokenCallback = new CapturingCallback(token);
                    MaybeCreate tokenMaybe = new MaybeCreate<>(tokenCallback);
                    fo.a_2.a_3 zipper = new fo.a_2.a_3<>();
                    MaybeSource[] sources = {idMaybe, tokenMaybe};
                    // MaybeZipArray emits only when both the id and token Maybes emit; delivery
                    // then moves to the scheduler from manager.f.a, and a null scheduler throws
                    // NullPointerException.
                    MaybeZipArray zipped = new MaybeZipArray<>(sources, zipper);
                    o_2 scheduler = manager.f.a;
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    MaybeObserveOn observed = new MaybeObserveOn<>(zipped, scheduler);
                    a7.k_2 fetcher = new a7.k_2(manager, observed, 3);
                    a1_2 deviceState = manager.k;
                    // When deviceState.c is true, only the ON_FOREGROUND trigger forces a fetch;
                    // otherwise deviceState.b alone decides. The log message labels b as test
                    // device and c as fresh install.
                    io.reactivex.Flowable result;
                    // A forced fetch skips the cached campaigns.
                    if (deviceState.c ? trigger.equals("ON_FOREGROUND") : deviceState.b) {
                         x_2.l(String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                                   Boolean.valueOf(manager.k.b), Boolean.valueOf(manager.k.c)));
                         MaybeFlatten fetched = new MaybeFlatten<>(sourceOrDefault, fetcher);
                         MaybeFlatten mapped = new MaybeFlatten<>(fetched, campaignMapper);
                         // A Maybe that implements go.b_2 supplies its own Flowable through b();
                         // any other is wrapped in MaybeToFlowable.
                         result = (Object) mapped instanceof go.b_2 ? ((go.b_2) (Object) mapped).b()
                                   : new MaybeToFlowable<>(mapped);
                    } else {
                         x_2.i();
                         // The fetch chain is built as above, but it only runs if cachedResult
                         // completes empty, and it passes through fetchListener before mapping.
                         MaybeFlatten fetched = new MaybeFlatten<>(sourceOrDefault, fetcher);
                         j fetchedPeek = new j<>(fetched, fetchListener, noop);
                         MaybeSwitchIfEmpty cachedOrFetched = new MaybeSwitchIfEmpty<>(cachedResult, fetchedPeek);
                         MaybeFlatten mapped = new MaybeFlatten<>(cachedOrFetched, campaignMapper);
                         result = (Object) mapped instanceof go.b_2 ? ((go.b_2) (Object) mapped).b()
                                   : new MaybeToFlowable<>(mapped);
                    }
                    return result;
               }
          }
     }

     @Override
     public void run() {
          // Forwards to r_2.c with the target, whatever the kind.
          r_2.c((r_2) this.target);
     }

     @Override
     public void onResponse(Object obj) {
          ServicesLoader servicesLoader = (ServicesLoader) this.target;
          AppInviteResultBean appInviteResultBean = (AppInviteResultBean) obj;
          // A null loader throws NullPointerException; a missing callback drops the invite result.
          Objects.requireNonNull(servicesLoader);
          ServicesLoader.LoadCallback<Object> callback = servicesLoader.callback;
          if (callback != null) {
               callback.onLoadComplete(appInviteResultBean);
          }
     }
}
