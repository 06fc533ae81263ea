/*
 * Bundles what an image load needs: header parsers, a resource loader, a buffer pool provider, a
 * content resolver and a decoder registry.
 */
package app.imageloader;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import app.bufferpool.ArrayPoolProvider;

import app.decoder.DecoderRegistry;

public final class ImageLoaderContext {
    public static final DecoderRegistry defaultRegistry = new DecoderRegistry();

    public final DecoderRegistry registry;
    public final List<ImageHeaderParser> parsers;
    public final ResourceLoader resources;
    public final ArrayPoolProvider pool;
    public final ContentResolver resolver;

    public ImageLoaderContext(List<ImageHeaderParser> parsers, ResourceLoader resources, ArrayPoolProvider pool, ContentResolver resolver) {
        // Every instance takes the one shared static registry, so decoders added to
        // defaultRegistry are seen by all contexts.
        this.registry = defaultRegistry;
        this.resources = resources;
        this.pool = pool;
        this.resolver = resolver;
        this.parsers = parsers;
    }

}
