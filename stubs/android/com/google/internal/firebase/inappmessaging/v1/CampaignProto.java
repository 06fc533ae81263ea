// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging): the registry
// does not serve it and its campaign servers cannot be reached here. Only the parts the app's own
// campaign code calls are written, as plain value classes.
package com.google.internal.firebase.inappmessaging.v1;

import com.google.firebase.inappmessaging.MessagesProto;

/** Campaigns as the campaign service sends them. */
public final class CampaignProto {
    private CampaignProto() { }

    /** Id and schedule window of a plain campaign. */
    public static final class VanillaCampaignPayload {
        private final String campaignId;
        private final long campaignStartTimeMillis;
        private final long campaignEndTimeMillis;

        public VanillaCampaignPayload(String campaignId, long campaignStartTimeMillis, long campaignEndTimeMillis) {
            this.campaignId = campaignId; this.campaignStartTimeMillis = campaignStartTimeMillis; this.campaignEndTimeMillis = campaignEndTimeMillis;
        }

        public String getCampaignId() { return campaignId; }
        public long getCampaignStartTimeMillis() { return campaignStartTimeMillis; }
        public long getCampaignEndTimeMillis() { return campaignEndTimeMillis; }
    }

    /** Id and schedule window of an experiment's campaign. */
    public static final class ExperimentalCampaignPayload {
        private final String campaignId;
        private final long campaignStartTimeMillis;
        private final long campaignEndTimeMillis;

        public ExperimentalCampaignPayload(String campaignId, long campaignStartTimeMillis, long campaignEndTimeMillis) {
            this.campaignId = campaignId; this.campaignStartTimeMillis = campaignStartTimeMillis; this.campaignEndTimeMillis = campaignEndTimeMillis;
        }

        public String getCampaignId() { return campaignId; }
        public long getCampaignStartTimeMillis() { return campaignStartTimeMillis; }
        public long getCampaignEndTimeMillis() { return campaignEndTimeMillis; }
    }

    /** A campaign with its message: either a plain or an experiment's payload. */
    public static final class ThickContent {
        /** Which payload a campaign carries. */
        public enum PayloadCase { VANILLA_PAYLOAD, EXPERIMENTAL_PAYLOAD, PAYLOAD_NOT_SET }

        private final VanillaCampaignPayload vanillaPayload;
        private final ExperimentalCampaignPayload experimentalPayload;
        private final MessagesProto.Content content;
        private final boolean isTestCampaign;

        public ThickContent(VanillaCampaignPayload vanillaPayload, ExperimentalCampaignPayload experimentalPayload,
                            MessagesProto.Content content, boolean isTestCampaign) {
            this.vanillaPayload = vanillaPayload; this.experimentalPayload = experimentalPayload;
            this.content = content; this.isTestCampaign = isTestCampaign;
        }

        public PayloadCase getPayloadCase() {
            if (vanillaPayload != null) return PayloadCase.VANILLA_PAYLOAD;
            if (experimentalPayload != null) return PayloadCase.EXPERIMENTAL_PAYLOAD;
            return PayloadCase.PAYLOAD_NOT_SET;
        }

        public VanillaCampaignPayload getVanillaPayload() { return vanillaPayload; }
        public ExperimentalCampaignPayload getExperimentalPayload() { return experimentalPayload; }
        public MessagesProto.Content getContent() { return content; }
        public boolean getIsTestCampaign() { return isTestCampaign; }
    }
}
