package app.notify;

import com.dravirel.module.domain.model.request.AddToNotifyParam;

import zo.c_2;

public interface NotifyService {

    /**
     * Takes the request parameters and a continuation that accepts any Number.
     */
    Object addToNotify(AddToNotifyParam param, c_2<? super Number> continuation);

}
