package campaigns;

import streams.Handle;

/** Emits campaign triggers to the subscriber attached through {@link #attach}. */
public final class CampaignEmitter {
    public Handle handle;

    public static void attach(CampaignEmitter emitter, Handle handle) {
        emitter.handle = handle;
    }
}
