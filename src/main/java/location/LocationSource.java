/*
 * Supplies the last known device location as a Play services Task, through a coroutine
 * continuation.
 */
package location;

import android.location.Location;

import com.google.android.gms.tasks.Task;

import kotlin.coroutines.Continuation;

public interface LocationSource {
    Object fetchLastLocation(Continuation<? super Task<Location>> continuation);
}
