/*
 * Pairs an integer version with a nested KeyParams message as a protobuf-lite message, with static
 * helpers that change those fields on a given instance. The params field may stay null internally,
 * but getParams hides that by falling back to the KeyParams default instance. Parsing, building
 * and default lookups all start from the DEFAULT_INSTANCE registered in the static block. The
 * runtime calls dynamicMethod to create instances and builders, to describe the two fields and to
 * fetch the lazily cached parser.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import proto.MessageOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

import java.util.Objects;

/**
 * Key parameters together with their version.
 */
public final class VersionedParams extends
        GeneratedMessageLite<
            VersionedParams, VersionedParams.Builder> implements
        MessageOrBuilder {
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  /**
   * @return The version.
   */
  public int getVersion() {
    return version_;
  }
  /**
   * Resets the version of the given message to zero.
   */
  public static void clearVersion(VersionedParams message) {

    message.version_ = 0;
  }

  public static final int PARAMS_FIELD_NUMBER = 2;
  private KeyParams params_;
  /**
   * @return The params, or their default instance when unset.
   */
  public KeyParams getParams() {
    // A message on which setParams was never called, such as a fresh or default one, keeps params_
    // null. In that case this returns KeyParams.getDefaultInstance(), so callers never get null.
    return params_ == null ? KeyParams.getDefaultInstance() : params_;
  }
  /**
   * Sets the params of the given message.
   */
  public static void setParams(VersionedParams message, KeyParams value) {
    Objects.requireNonNull(message);
    // Rejects a null value, so this setter cannot put params_ back to null; the field is then
    // assigned in place on the given message.
    Objects.requireNonNull(value);
  message.params_ = value;
    
    }

  public static VersionedParams parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VersionedParams getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        VersionedParams, Builder> implements
      MessageOrBuilder {
    public Builder() {
      super(VersionedParams.getDefaultInstance());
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
        return new VersionedParams();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Names must match the declared fields exactly, since the runtime locates version_ and
          // params_ by name through these entries.
          Object[] flpBits = {
            "version_",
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
        Parser<VersionedParams> parser = PARSER;
        if (parser == null) {
          synchronized (VersionedParams.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<VersionedParams>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Returns 1 for every instance, meaning initialized; SET_MEMOIZED_IS_INITIALIZED below
      // stores nothing, so this answer never changes.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final VersionedParams DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VersionedParams();
    // Registration lets the runtime look up this default instance by class. It runs at class load,
    // before any parseFrom or newBuilder can use DEFAULT_INSTANCE.
    GeneratedMessageLite.registerDefaultInstance(
      VersionedParams.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<VersionedParams> PARSER;

}
