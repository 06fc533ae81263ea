/*
 * Declares Kotlin-style suspending calls, each returning through a Continuation: services matching
 * a query, a count, and details for a store.
 */
package app.feedback.remote;

import com.dravirel.module.pojos.services.ServiceObject;

import java.util.Collection;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ServiceDataSource {

    Object fetchServices(String query, Continuation<? super Collection<ServiceObject>> continuation);
    Object fetchCount(Continuation<? super Integer> continuation);
    Object fetchDetails(StoreInfo storeInfo, Continuation<? super Unit> continuation);
}
