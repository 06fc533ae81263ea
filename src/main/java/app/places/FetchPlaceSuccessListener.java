/*
 * Turns a successful place fetch into channel messages. It logs the response and sends it as
 * Resource.Success. If anything in that step throws, it sends the use case helper's mapped error
 * instead. In every outcome it then sends Resource.Loading(Idle), so the loading state ends after
 * the result.
 */
package app.places;

import progress.ProgressBarState;
import resource.Resource;

import com.dravirel.module.domain.address.places.FetchPlaceUseCase;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlinx.coroutines.channels.SendChannel;

import timber.log.Timber;

public final class FetchPlaceSuccessListener implements OnSuccessListener {

    public final SendChannel output;
    public final FetchPlaceUseCase useCase;

    public FetchPlaceSuccessListener(SendChannel output, FetchPlaceUseCase useCase) {
        this.output = output;
        this.useCase = useCase;

    }

    /**
     * Called when the Task completes successfully.
     *
     * @param result the fetched FetchPlaceResponse.
     */
    @Override
    public void onSuccess(Object result) {
        // The cast sits outside the try block. A response of another type throws here, and no Idle
        // message is sent.
        FetchPlaceResponse fetchPlaceResponse = (FetchPlaceResponse) result;
        try {
            Timber.Forest logger = Timber.Forest;
            logger.tag("FetchPlaceUseCase");
            logger.d(fetchPlaceResponse.toString());
            output.offer(new Resource.Success<>(fetchPlaceResponse));
        } catch (Exception ex) {
            // The use case helper decides which Resource the exception becomes.
            output.offer(useCase.helper.map(ex));
        } finally {
            // Runs after either Success or the mapped error, so Idle is always the last message.
            output.offer(new Resource.Loading<>(ProgressBarState.Idle.INSTANCE));
        }
    }
}
