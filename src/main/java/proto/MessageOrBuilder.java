package proto;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

/** A protobuf-lite message or its builder. */
public interface MessageOrBuilder extends MessageLiteOrBuilder {
}
