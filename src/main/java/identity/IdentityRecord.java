package identity;

/** A stored app installation: its id and its auth token. */
public final class IdentityRecord {
    private final String id;
    private final AuthToken auth;

    public IdentityRecord(String id, AuthToken auth) {
        this.id = id;
        this.auth = auth;
    }

    public String getId() {
        return id;
    }

    public AuthToken getAuth() {
        return auth;
    }

    /** The auth token of an installation. */
    public static final class AuthToken {
        private final String token;

        public AuthToken(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}
