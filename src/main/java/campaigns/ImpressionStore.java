package campaigns;

import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;

import reactive.Deferred;

/** Keeps the ids of the campaigns already shown (impressions). */
public final class ImpressionStore {
    public static final List<String> EMPTY = Collections.emptyList();

    private volatile List<String> impressions;

    /** The stored impressions; nothing when none were written yet. */
    public Deferred<List<String>> load() {
        List<String> stored = impressions;
        return stored == null ? Deferred.<List<String>>none() : Deferred.of(stored);
    }

    /** Replaces the stored impressions with {@code list}. */
    public Completable write(List<String> list) {
        return Completable.fromAction(() -> impressions = list);
    }
}
