/*
 * Routes several unrelated Volley, speed dial, Play services task and RxJava callbacks through one
 * class. Each interface method casts the constructor's target to the type it needs and acts on it,
 * so a callback fired with a target of another type throws ClassCastException. The kind value is
 * read only in apply: 5 drains a cursor of stale events, and any other value builds a Maybe that
 * decides whether an in-app campaign passes. That Maybe is assembled by hand from RxJava operator
 * classes, with seenCampaigns supplying the per-list flattening step.
 */
package app.callbacks

import android.Manifest
import android.database.Cursor
import com.android.volley.Response
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.presentation.order.OrderDetailsFragment
import com.dravirel.module.presentation.profile.ProfileFragment
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.App
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.ShareIntentHelper
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import app.streams.StreamMappers
import app.ui.CallbackAdapter
import app.ui.ValueMapper
import app.ui.listeners.ConfigCallbacksExt
import androidx.fragment.app.FragmentActivity
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.fuseable.FuseToObservable
import io.reactivex.internal.fuseable.ScalarCallable
import io.reactivex.internal.operators.maybe.MaybeFilterSingle
import io.reactivex.internal.operators.maybe.MaybeMap
import io.reactivex.internal.operators.maybe.MaybeToObservable
import io.reactivex.internal.operators.observable.ObservableAnySingle
import io.reactivex.internal.operators.observable.ObservableEmpty
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableScalarXMap
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleJust
import io.reactivex.internal.operators.observable.ObservableFlatMap
import io.reactivex.internal.operators.single.SingleResumeNext
import java.util.Objects
import ti.g0
import uk.co.dranora.R

/**
 * target holds the object the firing callback works on, and kind is read only by apply, so the
 * other callbacks ignore it.
 */
class MultiCallback constructor(val target: Any, val kind: Int) :
    Response.Listener<Any>, SpeedDialView.OnActionSelectedListener, OnCanceledListener, ic.q_2.a_2<Any, Any?>,
    io.reactivex.functions.Function<Any, Any?>, OnFailureListener {

    /**
     * Reports a failed task to the Maybe built around it, passing the exception through unchanged.
     */
    override fun onFailure(e: Exception) {
        val emitter = this.target as MaybeEmitter<*>
        emitter.onError(e)
        emitter.onComplete()
    }

    override fun onCanceled() {
        val activity = this.target as FragmentActivity
        AppUtils.onTaskCanceled(activity)
    }

    override fun onResponse(response: Any?) {
        val fragment = this.target as OrderDetailsFragment
        // A response that arrives after the fragment's view is gone is dropped, so no binding step
        // touches a destroyed view.
        if (!fragment.isViewDestroyed()) {
            val order = response as PurchaseOrderObject
            // The order is stored on the fragment before the timer, status, summary and icon steps
            // run.
            fragment.order = order
            fragment.startDriverLocationTimer()
            fragment.bindOrderStatus()
            fragment.buildSummaryItems()
            OrderDetailsFragment.loadDriverIcon(fragment)
        }
    }

    /**
     * Every action, including an id not matched below, closes the speed dial and is reported as
     * handled by returning true.
     */
    override fun onActionSelected(actionItem: SpeedDialActionItem): Boolean {
        val fragment = this.target as ProfileFragment
        when (actionItem.id) {
            R.id.fab_support -> {
                fragment.permissionHelper().request(Manifest.permission.CALL_PHONE, 222)
            }

            R.id.fab_feedback -> {
                ViewRouter.getInstance().sendFeedback(fragment.requireHostActivity())
            }

            R.id.fab_chat -> {
                Freshchat.showConversations(fragment.requireHostActivity())
            }

            R.id.fab_whatsapp -> {
                // The helper's target app is set before share is called, so the share goes through
                // that app.
                ShareIntentHelper.setTargetApp(App.Whatsapp)
                ShareIntentHelper.share(fragment.context)
            }

            R.id.fab_email -> {
                // When no support email is configured nothing is sent, but the dial still closes
                // below.
                fragment.serviceConfig().supportEmail?.let { email ->
                    ShareIntentHelper.sendEmail(fragment.context, arrayOf(email))
                }
            }
        }
        fragment.binding.speedDial.close()
        return true
    }

    override fun apply(t: Any): Any? {
        when (this.kind) {
            // Each cursor row is read as an int from column 0 and a name from column 1, then
            // recorded as dropped for being too old. The loop runs the cursor to its end, and the
            // result is null.
            5 -> {
                val ruleProcessor = this.target as SQLiteEventStore
                val eventCursor = t as Cursor
                while (eventCursor.moveToNext()) {
                    val index = eventCursor.getInt(0)
                    val eventName = eventCursor.getString(1)
                    ruleProcessor.recordLogEventDropped(index.toLong(), LogEventDropped.Reason.MESSAGE_TOO_OLD, eventName)
                }
                return null
            }
            else -> {
                val treatmentProcessor = this.target as g0
                val content = t as CampaignProto.ThickContent
                // Test campaigns skip the impression check and are emitted unchanged.
                if (content.isTestCampaign) {
                    return Maybe.just(content)
                }
                val prefetchController = treatmentProcessor.g
                // The campaign id comes from the vanilla payload when the content carries one, and
                // otherwise from the experimental payload.
                val triggerEventId = if (content.payloadCase == CampaignProto.ThickContent.PayloadCase.VANILLA_PAYLOAD) {
                    content.vanillaPayload.campaignId
                } else {
                    content.experimentalPayload.campaignId
                }
                val cachedItems = prefetchController.a()
                // Values from the cached Maybe pass through the value extractor, then become an
                // Observable of stored lists.
                val filteredItems = MaybeMap<Any, Any>(cachedItems, ValueMapper.valueExtractor)
                // Fused sources hand out their observable directly
                val itemsObservable: Observable<Any> = if ((filteredItems as Any) is FuseToObservable<*>) {
                    ((filteredItems as Any) as FuseToObservable<Any>).fuseToObservable()
                } else {
                    MaybeToObservable(filteredItems)
                }
                // Unbounded concurrency and the default buffer size are checked the same way
                // RxJava's flatMap checks them before building its operator.
                val bufferSize = Flowable.bufferSize()
                ObjectHelper.verifyPositive(Int.MAX_VALUE, "maxConcurrency")
                ObjectHelper.verifyPositive(bufferSize, "bufferSize")
                // When the upstream is a scalar source, its single value is flattened directly
                // instead of going through the full flatMap operator. A null value gives an empty
                // stream.
                val flattened: Observable<Any> = if (itemsObservable is ScalarCallable<*>) {
                    val value = itemsObservable.call()
                    if (value == null) ObservableEmpty.INSTANCE as Observable<Any> else ObservableScalarXMap.scalarXMap(value, ::seenCampaigns)
                } else {
                    ObservableFlatMap(itemsObservable, ::seenCampaigns, false, Int.MAX_VALUE, bufferSize)
                }
                val mapped = ObservableMap<Any, Any>(flattened, StreamMappers.flattenMapper)
                // A null campaign id fails here with a NullPointerException, before the comparison
                // is built.
                Objects.requireNonNull(triggerEventId, "element is null")
                // Emits true as soon as any flattened item equals the campaign id, and false if
                // the stream completes without a match.
                val matching = ObservableAnySingle<Any>(mapped, Functions.equalsWith(triggerEventId))
                val matchSingle = SingleDoOnError(matching, ti.e_2(content, 0))
                Objects.requireNonNull(false, "value is null")
                val fallback = SingleJust(false)
                // An error in the check first reaches the error side effect and is then replaced
                // by false, so the chain continues as if no match were found.
                val resumed = SingleResumeNext(matchSingle, Functions.justFunction(fallback))
                val observed = SingleDoOnSuccess(resumed, ti.e_2(content, 2))
                // The boolean passes through the filter and, if kept, is mapped together with the
                // content into the returned Maybe. A value the filter drops leaves that Maybe
                // empty.
                val filtered = MaybeFilterSingle(observed, ConfigCallbacksExt.eightInstance)
                return MaybeMap(filtered, CallbackAdapter(content, 6))
            }
        }
    }

    /** The flatMap step of the impression check: each stored list is streamed item by item. */
    private fun seenCampaigns(items: Any): ObservableSource<Any> {
        // The unchecked cast throws ClassCastException when an emitted value is not an Iterable.
        @Suppress("UNCHECKED_CAST")
        return Observable.fromIterable(items as Iterable<Any>)
    }
}
