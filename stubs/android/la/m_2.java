package la;

/**
 * Stands for the Facebook SDK's AppEventsLoggerImpl (machine-renamed) as far as the merged
 * callbacks read it: h tells whether automatic event logging is on.
 */
public final class m_2 {
    /** Whether automatic event logging is on. */
    public boolean h;

    public m_2(boolean autoLogEnabled) {
        this.h = autoLogEnabled;
    }
}
