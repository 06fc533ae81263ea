package ti;

import com.google.firebase.inappmessaging.EventType;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the in-app messaging SDK's MetricsLoggerClient (not served here): b() builds an
 * engagement event of a campaign, a is the logger the encoded events go to (an r1.c_2).
 */
public final class k0_2 {
    /** The engagement-metrics logger. */
    public final Object a;
    private final h_2.Clock clock;

    public k0_2(Object logger, h_2.Clock clock) {
        this.a = logger;
        this.clock = clock;
    }

    /** Builds the event of type for campaign, as seen by the installation installationId. */
    public Event b(xi.i_2 campaign, String installationId, EventType type) {
        return new Event(campaign, installationId, type, clock.now());
    }

    /** An engagement event; g() encodes it. */
    public static final class Event {
        private final xi.i_2 campaign;
        private final String installationId;
        private final EventType type;
        private final long timestamp;

        Event(xi.i_2 campaign, String installationId, EventType type, long timestamp) {
            this.campaign = campaign;
            this.installationId = installationId;
            this.type = type;
            this.timestamp = timestamp;
        }

        /** toByteArray: the event as UTF-8 JSON. */
        public byte[] g() {
            try {
                JSONObject json = new JSONObject()
                        .put("campaign_id", campaign.campaignId)
                        .put("campaign_name", campaign.campaignName)
                        .put("is_test", campaign.isTestMessage)
                        .put("installation_id", installationId)
                        .put("event_type", type.getNumber())
                        .put("client_timestamp_millis", timestamp);
                return json.toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
