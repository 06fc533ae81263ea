package com.dravirel.module.ui.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import campaigns.ImpressionStore;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Store step chosen by kind; kind 3 drops the impressions of the given campaign ids and writes the
 * rest back.
 */
public final class ModelCallback implements Function<Object, CompletableSource> {
    private final ImpressionStore store;
    private final Collection<?> campaignIds;
    public final int kind;

    public ModelCallback(ImpressionStore store, Collection<?> campaignIds, int kind) {
        this.store = store;
        this.campaignIds = campaignIds;
        this.kind = kind;
    }

    @Override
    public CompletableSource apply(Object stored) {
        List<String> kept = new ArrayList<>();
        for (Object id : (List<?>) stored) {
            if (!campaignIds.contains(id)) kept.add((String) id);
        }
        return store.write(kept);
    }
}
