package ti;

import com.google.android.gms.tasks.Task;

import identity.IdentityRecord;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Firebase In-App Messaging's message stream manager (the library is not served
 * here): the parts the merged callbacks read: impressions (g), campaign cache (c), data-collection
 * switch (n), fetched-campaign store (j), test-device state (k), installation (m), schedulers (f)
 * and the campaign service (api).
 */
public class g0 {
    /** The store of campaign impressions. */
    public final ImpressionStore g;
    /** The campaign cache. */
    public final h_2 c;
    /** Whether automatic data collection is on. */
    public final DataCollection n;
    /** The last fetched campaigns. */
    public final b_2 j;
    /** Test-device and fresh-install state. */
    public final a1_2 k;
    /** The app installation's id and token. */
    public final Installations m;
    /** The schedulers the streams run on. */
    public final Schedulers f;
    /** The campaign service. */
    public final Service api;

    public g0(ImpressionStore impressions, h_2 cache, DataCollection dataCollection, b_2 fetched, a1_2 device,
              Installations installations, Schedulers schedulers, Service api) {
        this.g = impressions;
        this.c = cache;
        this.n = dataCollection;
        this.j = fetched;
        this.k = device;
        this.m = installations;
        this.f = schedulers;
        this.api = api;
    }

    /** cacheExpiringResponse: no campaigns, valid for one day. */
    public static rj.e_2 a() {
        return new rj.e_2(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1L));
    }

    /** The impressions already shown, as the in-app messaging SDK keeps them. */
    public interface ImpressionStore {
        /** All stored impressions (empty when none were stored). */
        zn.h_2<Object> a();
    }

    /** The data-collection switch. */
    public interface DataCollection {
        boolean a();
    }

    /** The app installation (FirebaseInstallationsApi's calls). */
    public interface Installations {
        Task<String> getId();

        Task<IdentityRecord.AuthToken> getToken();
    }

    /** The campaign service. */
    public interface Service {
        /** The campaigns eligible for installation, given the impressions already shown. */
        rj.e_2 fetch(IdentityRecord installation, rj.b_2 impressions);
    }

    /** The schedulers of the streams; a is the one installation results are observed on. */
    public static final class Schedulers {
        public final zn.o_2 a;

        public Schedulers(zn.o_2 io) {
            this.a = io;
        }
    }
}
