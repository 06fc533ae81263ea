/*
 * Holds an integer version and a byte-string key value as a protobuf-lite message, with static
 * helpers that change those fields directly on a given instance. Instances come from parseFrom,
 * getDefaultInstance or newBuilder, and each of these routes starts from the shared
 * DEFAULT_INSTANCE set up in the static block. The protobuf runtime calls dynamicMethod to create
 * instances and builders, to map the schema onto version_ and keyValue_, and to fetch a parser
 * that is created once and then cached.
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
 * A key value together with its version.
 */
public final class VersionedKey extends
        GeneratedMessageLite<
            VersionedKey, VersionedKey.Builder> implements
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
   * Resets the version of the given key to zero.
   */
  public static void clearVersion(VersionedKey key) {

    // Writes the field in place on the passed instance rather than returning a copy, so every
    // holder of that reference sees version 0 afterwards.
    key.version_ = 0;
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 2;
  private ByteString keyValue_ = ByteString.EMPTY;
  /**
   * @return The keyValue.
   */
  public ByteString getKeyValue() {
    return keyValue_;
  }
  /**
   * Sets the key value of the given key.
   */
  public static void setKeyValue(VersionedKey key, ByteString value) {
    Objects.requireNonNull(key);

    // Replaces the ByteString.EMPTY the field starts with, and the change is visible through every
    // reference to this key.
    key.keyValue_ = value;
  }

  public static VersionedKey parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VersionedKey getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    // createBuilder goes through the NEW_BUILDER case of dynamicMethod, which returns this Builder
    // type, so the cast holds.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        VersionedKey, Builder> implements
      MessageOrBuilder {
    public Builder() {
      super(VersionedKey.getDefaultInstance());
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
        return new VersionedKey();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // The runtime finds these fields by their Java names, so renaming version_ or keyValue_
          // without changing this list breaks the schema.
          Object[] flpBits = {
            "version_",
            "keyValue_",
          };
          String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, flpBits);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<VersionedKey> parser = PARSER;
        if (parser == null) {
          synchronized (VersionedKey.class) {
            // Reads PARSER again under the lock, so a thread that lost the race reuses the parser
            // another thread just stored instead of creating a second one.
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<VersionedKey>(DEFAULT_INSTANCE);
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


  private static final VersionedKey DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VersionedKey();
    GeneratedMessageLite.registerDefaultInstance(
      VersionedKey.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<VersionedKey> PARSER;

}
