/*
 * Provides one adapter class that fills many single-method callback interfaces. Each callback
 * casts the stored target, and usually its argument, to the type that callback needs. kind picks
 * between two uses in accept, test, onChanged and onResponse. The other callbacks each have a
 * single use: running a store operation, attaching a stream handle, returning fixed campaign
 * content, or copying a task's outcome onto a result source. Each instance is built for one
 * callback, and its target must match the cast that callback makes.
 */
package app.ui;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.image.GeoPermissionChromeClient;

import background.ExecutorPool;

import campaigns.CampaignCache;
import campaigns.CampaignEmitter;
import campaigns.CampaignList;
import campaigns.CampaignManager;
import campaigns.ImpressionStore;

import com.dravirel.module.activities.AddCreditCardMPGSActivity;
import com.dravirel.module.activities.AddCreditCardMPGSActivity$loadCheckoutFile$2;
import com.dravirel.module.components.AppRecyclerViewAdapter;
import com.dravirel.module.databinding.ActivityAddCardBobBinding;
import com.dravirel.module.databinding.FragmentWalletBinding;
import com.dravirel.module.pojos.DeliveryChargeResponseBean;
import com.dravirel.module.pojos.ResponseBean;
import com.dravirel.module.presentation.pick_drop.PickDropFragment;
import com.dravirel.module.presentation.wallet.WalletFragment;
import com.dravirel.module.ui.model.ModelCallback;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.AppUtils;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import functional.Filter;

import functions.ValueConsumer;
import functions.ValueFunction;
import functions.ValuePredicate;

import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

import logging.Logs;

import proto.CampaignsResponse;

import reactive.Deferred;

import store.StoreOperation;

import streams.Handle;
import streams.Source;

import sync.SyncGuard;

import tasks.PendingResult;
import tasks.ResultContinuation;
import tasks.ResultSource;

import timing.TimeSource;

import uk.co.dranora.R;

public final class CallbackAdapter
implements Filter,
com.android.volley.Response.Listener,
SyncGuard.ResultListener,
ResultContinuation,
ValueConsumer,
ValueFunction,
Source.Listener,
Observer,
ValuePredicate {
    /**
     * Read only by accept, test, onChanged and onResponse; the other callbacks behave the same for
     * any kind.
     */
    public final int kind;
    /**
     * What the target must be depends on the callback and the kind, for example a CampaignManager,
     * a FragmentActions or a WalletFragment. A mismatch throws ClassCastException at the cast.
     */
    public final Object target;

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 0: {
                // kind 0 gathers the id of each received campaign and passes the ids, together
                // with the stored impressions, to a ModelCallback of kind 3.
                CampaignManager manager = (CampaignManager)this.target;
                CampaignsResponse response = (CampaignsResponse)value;
                ImpressionStore impressionStore = manager.impressionStore;
                Objects.requireNonNull(impressionStore);
                HashSet campaignIds = new HashSet<>();
                // Vanilla contents give their vanilla campaign id. Every other payload case is
                // read through the experimental payload.
                for (CampaignProto.ThickContent content : response.getCampaigns()) {
                    campaignIds.add(content.getPayloadCase().equals(CampaignProto.ThickContent.PayloadCase.VANILLA_PAYLOAD)
                            ? content.getVanillaPayload().getCampaignId() : content.getExperimentalPayload().getCampaignId());
                }
                campaignIds.toString();
                Logs.trace();
                // When nothing is stored, the load falls back to ImpressionStore.EMPTY, so the
                // callback still runs with the collected ids.
                Deferred stored = impressionStore.load().orDefault(ImpressionStore.EMPTY);
                ModelCallback callback = new ModelCallback(impressionStore, campaignIds, 3);
                // RxJava chains are lazy, so this subscribe call is what starts the load and the
                // callback.
                new MaybeFlatMapCompletable<>(stored, callback).subscribe();
                return;
            }
            default: {
                CampaignCache cache = (CampaignCache)this.target;
                CampaignList campaigns = (CampaignList)value;
                CampaignList empty = CampaignCache.EMPTY;
                Objects.requireNonNull(cache);
                // Any kind other than 0 replaces the cache's held value with the new campaign list
                // wrapped in a Deferred.
                cache.cached = Deferred.of(campaigns);
                return;
            }
        }
    }

    @Override
    public boolean test(Object value) {
        switch (this.kind) {
            case 0: {
                FragmentActions settings = (FragmentActions)this.target;
                SelectedDay day = (SelectedDay)value;
                // kind 0 accepts a day when its calendar is in the settings' selectedDays, using
                // that collection's contains and Calendar.equals.
                return settings.selectedDays.contains(day.calendar);
            }
            default:
                break;
        }
        // Any kind other than 0 treats the target as a CampaignManager and checks whether the
        // campaign's schedule window is open now.
        CampaignManager manager = (CampaignManager)this.target;
        CampaignProto.ThickContent content = (CampaignProto.ThickContent)value;
        // With ignoreSchedule set, every campaign passes without reading the clock.
        if (!manager.flags.ignoreSchedule) {
            TimeSource clock = manager.clock;
            int inWindow = 0;
            long end;
            long start;
            if (content.getPayloadCase().equals(CampaignProto.ThickContent.PayloadCase.VANILLA_PAYLOAD)) {
                start = content.getVanillaPayload().getCampaignStartTimeMillis();
                end = content.getVanillaPayload().getCampaignEndTimeMillis();
            } else {
                // A content with neither a vanilla nor an experimental payload is always rejected.
                if (!content.getPayloadCase().equals(CampaignProto.ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD)) {
                    return false;
                }
                start = content.getExperimentalPayload().getCampaignStartTimeMillis();
                end = content.getExperimentalPayload().getCampaignEndTimeMillis();
            }
            long now = clock.now();
            // Both bounds are exclusive. With start 1000 and end 2000, now 1500 passes, while now
            // 1000 or 2000 fails. If end is not after start, no time passes.
            if (now > start && now < end) {
                inWindow = 1;
            }
            if (inWindow == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object execute() {
        // Returns whatever the wrapped StoreOperation returns.
        return ((StoreOperation)this.target).run();
    }

    public CallbackAdapter(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public void onSubscribe(Handle handle) {
        // Hands the subscription handle to the target emitter.
        CampaignEmitter.attach((CampaignEmitter)this.target, handle);
    }

    @Override
    public void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                // kind 0 feeds the observed list to the adapter. A null list becomes a new empty
                // ArrayList, so setItems never receives null.
                AppRecyclerViewAdapter appRecyclerViewAdapter = (AppRecyclerViewAdapter)this.target;
                List list = (List)object;
                Intrinsics.checkNotNullParameter(appRecyclerViewAdapter, "this$0");
                if (list != null) {
                    appRecyclerViewAdapter.setItems(list);
                    return;
                }
                appRecyclerViewAdapter.setItems(new ArrayList<>());
                return;
            }
            default:
                break;
        }
        // Any kind other than 0 rebinds the wallet screen to the ServicesModel singleton.
        // executePendingBindings then applies the change at once instead of on the next frame.
        WalletFragment walletFragment = (WalletFragment)this.target;
        Double balance = (Double)object;
        int defaultId = WalletFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(walletFragment, "this$0");
        FragmentWalletBinding fragmentWalletBinding = walletFragment.binding;
        if (fragmentWalletBinding == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached. The same holds for each later binding check.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentWalletBinding.setModel(ServicesModel.Companion.instance());
        ViewDataBinding viewDataBinding = walletFragment.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewDataBinding.executePendingBindings();
    }

    @Override
    public Object apply(Object object) {
        // Returns the captured campaign content whatever the input is.
        return (CampaignProto.ThickContent)this.target;
    }

    @Override
    public Object then(PendingResult result) {
        ResultSource source = (ResultSource)this.target;
        ExecutorService executorService = ExecutorPool.EXECUTOR;
        // Copies the finished task's outcome onto source: its result on success, otherwise its
        // exception. then always returns null.
        if (result.isSuccessful()) {
            source.setResult(result.getResult());
            return null;
        }
        Exception exception = result.getException();
        // A failed task must carry an exception; a null one throws NullPointerException here and
        // nothing is set on source.
        Objects.requireNonNull(exception);
        source.setException(exception);
        return null;
    }

    @Override
    public void onResponse(Object object) {
        switch (this.kind) {
            // Only kind 1 reaches the checkout code below. Every other kind forwards the response
            // to PickDropFragment as a delivery charge.
            default: {
                PickDropFragment.onDeliveryChargeResponse((PickDropFragment)this.target, (DeliveryChargeResponseBean)object);
                return;
            }
            case 1:
        }
        AddCreditCardMPGSActivity addCreditCardMPGSActivity = (AddCreditCardMPGSActivity)this.target;
        ResponseBean responseBean = (ResponseBean)object;
        int defaultId = AddCreditCardMPGSActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(addCreditCardMPGSActivity, "this$0");
        // Returns without loading anything if the response or its data is missing, the activity is
        // finishing, or no payment gateway is set.
        if (responseBean == null) return;
        Object data = responseBean.data;
        if (data == null) return;
        // String.valueOf turns whatever object data holds into the checkout string.
        String checkoutData = String.valueOf(data);
        if (addCreditCardMPGSActivity.isFinishing()) return;
        ServicesModel servicesModel = ServicesModel.Companion.instance();
        if (servicesModel.getPaymentGateway() == null) return;
        Context context = addCreditCardMPGSActivity.getContext();
        AppUtils appUtils = AppUtils.INSTANCE;
        String colorString = context.getResources().getString(R.color.buttonColor);
        Intrinsics.checkNotNullExpressionValue(colorString, "context.resources.getString(color)");
        // Needs a string of at least three characters. For a value of the form "#AARRGGBB", such
        // as "#ff1a2b3c", this keeps "1a2b3c", and the line below makes it "#1a2b3c".
        String colorDigits = colorString.substring(3);
        Intrinsics.checkNotNullExpressionValue(colorDigits, "this as java.lang.String).substring(startIndex)");
        String colorHex = "#" + colorDigits;
        ActivityAddCardBobBinding binding = addCreditCardMPGSActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Loads the checkout page from the app's assets. A GeoPermissionChromeClient is then
        // attached, along with a WebViewClient built from the activity, the checkout data and the
        // colour hex.
        binding.webView.loadUrl("file:///android_asset/mpgs_checkout.html");
        ActivityAddCardBobBinding activityAddCardBobBinding = addCreditCardMPGSActivity.binding;
        if (activityAddCardBobBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityAddCardBobBinding.webView.setWebChromeClient(new GeoPermissionChromeClient());
        activityAddCardBobBinding = addCreditCardMPGSActivity.binding;
        if (activityAddCardBobBinding != null) {
            activityAddCardBobBinding.webView.setWebViewClient(new AddCreditCardMPGSActivity$loadCheckoutFile$2(addCreditCardMPGSActivity, checkoutData, colorHex));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
