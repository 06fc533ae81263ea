/*
 * The Java view of a Kotlin suspend function that submits an add-to-notify request and resumes
 * with a Number.
 */
package app.notify;

import com.dravirel.module.domain.model.request.AddToNotifyParam;

import kotlin.coroutines.Continuation;

public interface NotifyService {

    Object addToNotify(AddToNotifyParam param, Continuation<? super Number> continuation);

}
