/*
 * A single class serves as callback for a rating bar, a network response, a task and an RxJava
 * Function; which role applies depends on how it is registered. target and argument are untyped,
 * and each method casts them to its own types. Only apply() reads kind: kind 3 builds an RxJava
 * Maybe chain, and every other kind builds an updated map message. The rating callback writes the
 * new rating into the bound Questionnaire and passes that same object to the adapter's listener.
 */
package app.feedback.ui;

import android.content.Context;

import com.android.volley.Response;
import com.dravirel.module.pojos.Questionnaire;
import com.dravirel.module.presentation.profile.AccountInfoSheet;
import ti.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;

import app.ui.CallbackAdapter;
import app.ui.listeners.CursorMapper;

import io.reactivex.internal.operators.maybe.MaybeSwitchIfEmpty;

import java.util.Objects;

import org.json.JSONObject;

import ti.a1_2;
import ti.c0_2;
import ti.d0_2;
import ti.g0;
import ti.q_2;
import ti.t0_2;
import ti.u0_2;
import ti.v0_2;
import ti.w_2;
import ti.z_2;

import ya.x_2;

public final class MultiActionHandler implements com.willy.ratingbar.BaseRatingBar.OnRatingChangeListener, Response.Listener, jc.a_2.a_3, io.reactivex.functions.Function {

    private final Object target;
    private final Object argument;
    private final int kind;

    @Override
    public final Object apply(Object obj) {

        switch (kind) {
            default: {
                u0_2 store;
                xi.n_2 limit;
                t0_2 current;
                store = (u0_2) target;
                limit = (xi.n_2) argument;
                current = (t0_2) obj;
                u0_2 defaults = v0_2.d;
                GeneratedMessageLite.a_2 builder = t0_2.F(current);
                builder.m();
                t0_2.z((t0_2) builder.instance);
                // The new value is one above current.D(); for example, 4 becomes 5. The sum is
                // computed as a long.
                long next = current.D() + 1L;
                builder.m();
                t0_2.y((t0_2) builder.instance, next);
                t0_2 updated = (t0_2) builder.k();
                GeneratedMessageLite.a_2 outer = u0_2.B(store);
                String key = limit.b();
                // A null key throws NullPointerException before the map is changed.
                Objects.requireNonNull(key);
                outer.m();
                ((MapFieldLite) u0_2.y((u0_2) outer.instance)).put(key, updated);
                // The built message is returned as the result of apply.
                return (u0_2) outer.k();
            }

            case 3: {
                g0 service;
                zn.h_2 fallback;
                rj.b_2 data;
                service = (g0) target;
                fallback = (zn.h_2) argument;
                data = (rj.b_2) obj;

                // When n.a() is false, no chain is built: the message is logged and a single-value
                // result of g0.a() is returned at once.
                if (!service.n.a()) {
                    x_2.l("Automatic data collection is disabled, not attempting campaign fetch from service.");
                    return zn.h_2.g(g0.a());
                }

                CursorMapper mapper = CursorMapper.sixInstance;
                Objects.requireNonNull(fallback);
                // The fallback is first passed through mapper, then fetched through w_2 with the
                // incoming data.
                ko.c_2 filtered = new ko.c_2<>(fallback, mapper);
                w_2 fetch = new w_2(service, data);
                io.reactivex.internal.operators.maybe.a_2 fetched = new io.reactivex.internal.operators.maybe.a_2<>(filtered, fetch);
                zn.h_2 emptyResult = zn.h_2.g(g0.a());
                // MaybeSwitchIfEmpty subscribes to its fallback only when the fetch completes
                // without a value, so an empty fetch still yields g0.a(), the same value returned
                // when collection is off.
                MaybeSwitchIfEmpty empty = new MaybeSwitchIfEmpty<>(fetched, emptyResult);
                q_2 firstCallback = q_2.c;
                fo.a_2.c_2 noAction;
                // Each following wrapper adds one callback in order: q_2.c, the adapter callback,
                // the store callback and the limiter callback. The final wrapper places d0_2.c in
                // the other slot, and all unused slots take the shared noAction.
                ko.j peeked = new ko.j<>(empty, firstCallback, noAction = fo.a_2.d);
                CallbackAdapter adapterCallback = new CallbackAdapter(service, 0);
                ko.j withAdapter = new ko.j<>(peeked, adapterCallback, noAction);
                ti.b_2 serviceStore = service.j;
                // Null store or limiter fields fail here, while the chain is being built, rather
                // than later.
                Objects.requireNonNull(serviceStore);
                z_2 storeCallback = new z_2(serviceStore, 0);
                ko.j withStore = new ko.j<>(withAdapter, storeCallback, noAction);
                a1_2 serviceLimiter = service.k;
                Objects.requireNonNull(serviceLimiter);
                c0_2 limiterCallback = new c0_2(serviceLimiter);
                ko.j withLimiter = new ko.j<>(withStore, limiterCallback, noAction);
                d0_2 lastCallback = d0_2.c;
                ko.j result = new ko.j<>(withLimiter, noAction, lastCallback);
                return result.h(ko.b_2.a);
            }
        }
    }

    @Override
    public final void onResponse(Object response) {
        // The context, the sheet and the JSON response are passed unchanged to the sheet's
        // birthdate handler.
        AccountInfoSheet.onBirthdateSaved((Context) target, (AccountInfoSheet) argument, (JSONObject) response);
    }

    @Override
    public final Object execute() {
        return ((hc.g_2) target).c.g1((bc.n_2) argument);
    }

    @Override
    public final void onRatingChange(com.willy.ratingbar.BaseRatingBar ratingBar, float rating, boolean fromUser) {
        QuestionnaireAdapter adapter = (QuestionnaireAdapter) target;
        QuestionnaireAdapter.QuestionnaireViewHolder holder = (QuestionnaireAdapter.QuestionnaireViewHolder)argument;

        // The item is looked up by the holder's position when the rating changes.
        Questionnaire item = adapter.items.get(holder.getBindingAdapterPosition());

        // The rating is stored as text, for example 4.0f becomes "4.0"; bind later parses it back
        // with Float.parseFloat.
        item.setRating(String.valueOf(rating));

        if (adapter.listener != null) {
            adapter.listener.onRatingChanged(item);
        }
    }

    public MultiActionHandler(Object obj, Object arg, int kind) {
        this.kind = kind;
        target = obj;
        argument = arg;
    }



}
