/*
 * Error handler for a REST call: on failure it hides the shared progress indicator, then calls
 * onLoadStart on the presenter's callback if one is set, reading that callback at error time.
 */
package app.util;

import com.dravirel.module.api.Rest;
import com.dravirel.module.pojos.response.ErrorResource;

import com.dravirel.module.utils.AppUtils;

public final class ErrorCallback implements Rest.GenericResponse {
    public final ServicesLoader presenter;

    @Override
    public final void onError(final ErrorResource errorResource) {
        AppUtils.hideProgress();
        final ServicesLoader.LoadCallback<Object> callback = this.presenter.callback;
        if (callback != null) {
            callback.onLoadStart();
        }
    }

    public ErrorCallback(final ServicesLoader presenter) {
        this.presenter = presenter;
    }
}
