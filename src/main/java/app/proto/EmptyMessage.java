package app.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import proto.MessageOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

/**
 * A message without fields.
 */
public final class EmptyMessage extends
        GeneratedMessageLite<
            EmptyMessage, EmptyMessage.Builder> implements
        MessageOrBuilder {

  public static EmptyMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static EmptyMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        EmptyMessage, Builder> implements
      MessageOrBuilder {
    public Builder() {
      super(EmptyMessage.getDefaultInstance());
    }
  }

  /**
   * Answers the protobuf runtime's requests for instances, builders, schema and parser.
   */
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EmptyMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<EmptyMessage> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<EmptyMessage>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final EmptyMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmptyMessage();
    GeneratedMessageLite.registerDefaultInstance(
      EmptyMessage.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<EmptyMessage> PARSER;

}
