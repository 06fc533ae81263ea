/*
 * Turns a Play services last-location success into Resource values pushed into a coroutine
 * producer channel.
 */
package location;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlinx.coroutines.channels.ProducerScope;

import progress.ProgressBarState;
import resource.Resource;

import timber.log.Timber;

public final class LastLocationCallback implements OnSuccessListener<Location> {

    public final ProducerScope<Resource<Location>> resultSink;

    public LastLocationCallback(ProducerScope<Resource<Location>> callbackFlow) {
        this.resultSink = callbackFlow;
    }

    @Override
    public void onSuccess(Location location) {
        try {
            Timber.Forest forest = Timber.Forest;
            // Timber's tag applies only to the next log call, so it has to be set right before the
            // debug line.
            forest.tag("LastLocationUseCase");
            forest.d(location.toString());
            resultSink.offer(new Resource.Success<>(location));
        } catch (Exception e) {
            // Reached when logging or wrapping throws, for example when location is null and
            // toString fails; the sink still gets a Success, with a null value.
            resultSink.offer(new Resource.Success<>(null));
        } finally {
            // Always closes with the hidden progress bar state.
            resultSink.offer(new Resource.Failure<>(ProgressBarState.Hidden.INSTANCE));
        }
    }
}
