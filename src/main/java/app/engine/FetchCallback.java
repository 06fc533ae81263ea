package app.engine;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.SourceGenerator;

import com.bumptech.glide.load.model.ModelLoader;

/**
 * Receives the result of one load request and passes it on to its {@link SourceGenerator}
 * while that request is still the current one.
 */
public final class FetchCallback implements DataFetcher.DataCallback<Object> {

    public final SourceGenerator jobRef;
    public final ModelLoader.LoadData requestRef;

    @Override
    public final void onLoadFailed(Exception e) {
        ModelLoader.LoadData current = jobRef.loadData;
        // Compares by reference: results for a load that has been replaced or cleared are dropped.
        if (current != null && current == requestRef) {
            jobRef.cb.onDataFetcherFailed(jobRef.originalKey, e, requestRef.fetcher, requestRef.fetcher.getDataSource());
        }
    }

    @Override
    public final void onDataReady(Object data) {
        ModelLoader.LoadData current = jobRef.loadData;
        if (current != null && current == requestRef) {
            SourceGenerator job = jobRef;
            DiskCacheStrategy diskCacheStrategy = job.helper.diskCacheStrategy;
            // Non-null data from a cacheable source is held on the generator for a rerun. Null
            // data or an uncacheable source is delivered straight away.
            if (data != null && diskCacheStrategy.isDataCacheable(requestRef.fetcher.getDataSource())) {
                // keep the data and ask to be rescheduled
                job.dataToCache = data;
                job.cb.reschedule();
            } else {
                job.cb.onDataFetcherReady(requestRef.sourceKey, data, requestRef.fetcher,
                        requestRef.fetcher.getDataSource(), job.originalKey);
            }
        }
    }

    public FetchCallback(SourceGenerator job, ModelLoader.LoadData loadData) {
        jobRef = job;
        requestRef = loadData;
    }
}
