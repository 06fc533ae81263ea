package app.places;

import com.dravirel.module.core.domain.ErrorType;

import me.f_2;

import rr.i_2;

import app.logging.DialogState;
import app.state.Resource;

import uk.co.dranora.R;

public final class FetchPlaceFailureListener implements f_2 {
    public final i_2 output;

    public FetchPlaceFailureListener(i_2 output) {
        this.output = output;
    }

    /**
     * Called when the Task fails.
     *
     * @param e The Exception encountered.
     */
    @Override
    public void onFailure(Exception e) {
        // The exception is not inspected; every failure gives the same retry message with
        // ErrorType.UNKNOWN.
        output.n(new Resource.Error<>(
                new DialogState.ResourceMessageDialog(R.string.please_try_again),
                ErrorType.UNKNOWN));
    }
}
