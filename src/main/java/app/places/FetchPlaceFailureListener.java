/*
 * Turns a failed Places Task into an error on a coroutine channel. Whatever the exception, it
 * sends one Resource.Error with a "please try again" dialog message and ErrorType.UNKNOWN.
 */
package app.places;

import com.dravirel.module.core.domain.ErrorType;

import com.google.android.gms.tasks.OnFailureListener;

import kotlinx.coroutines.channels.SendChannel;

import app.logging.DialogState;
import resource.Resource;

import uk.co.dranora.R;

public final class FetchPlaceFailureListener implements OnFailureListener {
    public final SendChannel output;

    public FetchPlaceFailureListener(SendChannel output) {
        this.output = output;
    }

    /**
     * Called when the Task fails.
     *
     * @param e The Exception encountered.
     */
    @Override
    public void onFailure(Exception e) {
        // offer does not suspend, so it can be called from a plain Task callback. Its boolean
        // result is ignored.
        output.offer(new Resource.Error<>(
                new DialogState.ResourceMessageDialog(R.string.please_try_again),
                ErrorType.UNKNOWN));
    }
}
