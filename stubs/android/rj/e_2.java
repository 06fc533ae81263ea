package rj;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase In-App Messaging's fetch-eligible-campaigns response (not served here):
 * the campaigns, and A(), the epoch millisecond at which they expire (0 when unset).
 */
public final class e_2 {
    private final long expirationEpochTimestampMillis;
    private final List<CampaignProto.ThickContent> campaigns;

    public e_2(long expirationEpochTimestampMillis) {
        this(expirationEpochTimestampMillis, Collections.emptyList());
    }

    public e_2(long expirationEpochTimestampMillis, List<CampaignProto.ThickContent> campaigns) {
        this.expirationEpochTimestampMillis = expirationEpochTimestampMillis;
        this.campaigns = Collections.unmodifiableList(new ArrayList<>(campaigns));
    }

    /** getExpirationEpochTimestampMillis. */
    public long A() {
        return expirationEpochTimestampMillis;
    }

    /** getMessagesList. */
    public List<CampaignProto.ThickContent> getMessages() {
        return campaigns;
    }

    /** parser(): what the proto storage reads a stored response as. */
    public static Class<e_2> D() {
        return e_2.class;
    }
}
