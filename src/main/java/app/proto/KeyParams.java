package app.proto;

/**
 * The parameters carried inside a key message; this version defines no fields of its own, so
 * every instance equals the default one.
 */
public final class KeyParams {
  private static final KeyParams DEFAULT_INSTANCE = new KeyParams();

  private KeyParams() {
  }

  public static KeyParams getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
