package app.proto;

/**
 * The parameters carried inside a key message; this version defines no fields of its own, so
 * every instance equals the default one.
 */
public final class ParamsMessage {
  private static final ParamsMessage DEFAULT_INSTANCE = new ParamsMessage();

  private ParamsMessage() {
  }

  public static ParamsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
