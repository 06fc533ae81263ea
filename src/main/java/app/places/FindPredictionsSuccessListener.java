/*
 * Converts an autocomplete response into a list of SearchResultItem rows sent on a channel. A
 * non-empty prediction list gives one Success holding one row per prediction, in response order. A
 * null or empty list gives an Error with a "please try again" message. Exceptions raised while
 * building the rows are mapped by the use case helper. Every path inside the try ends with
 * Resource.Loading(Idle).
 */
package app.places;

import com.dravirel.module.core.domain.ErrorType;
import com.dravirel.module.domain.address.places.FindAutoCompletePredictionsUseCase;
import com.dravirel.module.ui.lists.items.SearchResultItem;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlinx.coroutines.channels.SendChannel;

import app.logging.DialogState;
import progress.ProgressBarState;
import resource.Resource;

import uk.co.dranora.R;

import timber.log.Timber;

public final class FindPredictionsSuccessListener implements OnSuccessListener {

    public final SendChannel output;
    public final FindAutoCompletePredictionsUseCase useCase;

    public FindPredictionsSuccessListener(SendChannel output, FindAutoCompletePredictionsUseCase useCase) {
        this.output = output;
        this.useCase = useCase;

    }

    /**
     * Called when the Task completes successfully.
     *
     * @param result the FindAutocompletePredictionsResponse.
     */
    @Override
    public void onSuccess(Object result) {
        // The cast happens before the try, so a wrong result type escapes without an Idle message.
        FindAutocompletePredictionsResponse predictions = (FindAutocompletePredictionsResponse) result;
        try {
            Timber.Forest logger = Timber.Forest;
            logger.tag("FindAutoCompletePredictionsUseCase");
            logger.d(predictions.toString());

            Collection<AutocompletePrediction> autocompletePredictions = predictions.getAutocompletePredictions();
            // Null and empty are treated the same. For example, zero predictions sends the UNKNOWN
            // error, not an empty Success list.
            if (autocompletePredictions != null && !autocompletePredictions.isEmpty()) {
                List<SearchResultItem> list = new ArrayList<>();
                // Iterates a fresh call to getAutocompletePredictions rather than the local
                // collection already checked.
                for (AutocompletePrediction item : predictions.getAutocompletePredictions()) {
                    SearchResultItem searchResult = new SearchResultItem();
                    // Passing null as the character style gives unstyled text. If the primary or
                    // secondary text were null, toString would throw and the catch would send the
                    // mapped error.
                    searchResult.label = item.getPrimaryText(null).toString();
                    searchResult.description = item.getSecondaryText(null).toString();
                    // Every row gets the same icon and the type "GOOGLE". The raw prediction is
                    // kept in data.
                    searchResult.icon = R.drawable.google_icon;
                    searchResult.data = item;
                    searchResult.type = "GOOGLE";
                    list.add(searchResult);
                }
                // For three predictions, this sends a Success with a three-item list.
                output.offer(new Resource.Success<>(list));

            } else {

                output.offer(new Resource.Error<>(
                        new DialogState.ResourceMessageDialog(R.string.please_try_again),
                        ErrorType.UNKNOWN));
            }
        } catch (Exception ex) {
            // Covers failures while building the rows; a list already partly built is discarded.
            output.offer(useCase.helper.map(ex));
        } finally {
            output.offer(new Resource.Loading<>(ProgressBarState.Idle.INSTANCE));
        }
    }
}
