/*
 * Wraps one nested ParamsMessage as a protobuf-lite message that can be parsed or read but offers
 * no setter of its own. Its only field uses number 2, and getParams returns the ParamsMessage
 * default instance when that field is unset. The runtime works through dynamicMethod for new
 * instances, builders, the one-field schema and a parser created on first request. All of these
 * are tied to the DEFAULT_INSTANCE registered in the static block.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import proto.MessageOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

/**
 * A message that holds a params message.
 */
public final class WithParams extends
        GeneratedMessageLite<
            WithParams, WithParams.Builder> implements
        MessageOrBuilder {
  public static final int PARAMS_FIELD_NUMBER = 2;
  private ParamsMessage params_;
  /**
   * @return The params, or their default instance when unset.
   */
  public ParamsMessage getParams() {
    // When params_ is null, as on the default instance, the caller gets
    // ParamsMessage.getDefaultInstance(), so the result is never null.
    return params_ == null ? ParamsMessage.getDefaultInstance() : params_;
  }

  public static WithParams parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static WithParams getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        WithParams, Builder> implements
      MessageOrBuilder {
    public Builder() {
      // Starts from the shared default instance as its prototype.
      super(WithParams.getDefaultInstance());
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
        return new WithParams();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] flpBits = {
            "params_",
          };
          String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, flpBits);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<WithParams> parser = PARSER;
        // The unsynchronized first check keeps later calls free of locking. PARSER is volatile, so
        // a parser stored inside the lock is seen fully built by other threads.
        if (parser == null) {
          synchronized (WithParams.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<WithParams>(DEFAULT_INSTANCE);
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
    // Any MethodToInvoke not handled above ends here.
    throw new UnsupportedOperationException();
  }


  private static final WithParams DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new WithParams();
    GeneratedMessageLite.registerDefaultInstance(
      WithParams.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<WithParams> PARSER;

}
