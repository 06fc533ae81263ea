// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging): the registry
// does not serve it and its campaign servers cannot be reached here. Only the parts the app's own
// campaign code calls are written, as plain value classes.
package com.google.firebase.inappmessaging;

/** Messages a campaign shows. */
public final class MessagesProto {
    private MessagesProto() { }

    /** What a campaign shows: a banner, a modal, an image or a card. */
    public static final class Content {
        /** Which kind of message the content holds. */
        public enum MessageDetailsCase { BANNER, MODAL, IMAGE_ONLY, CARD, MESSAGEDETAILS_NOT_SET }

        private final MessageDetailsCase messageDetailsCase;
        private final String title;
        private final String body;
        private final String imageUrl;

        public Content(MessageDetailsCase messageDetailsCase, String title, String body, String imageUrl) {
            this.messageDetailsCase = messageDetailsCase; this.title = title; this.body = body; this.imageUrl = imageUrl;
        }

        public MessageDetailsCase getMessageDetailsCase() { return messageDetailsCase; }
        public String getTitle() { return title; }
        public String getBody() { return body; }
        public String getImageUrl() { return imageUrl; }
    }
}
