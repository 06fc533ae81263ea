package ti;

/**
 * Stand-in for a Firebase In-App Messaging internal (not served here) under its machine name: a
 * flag that a posted task clears while the state is locked.
 */
public final class ToggleState {
    /** The toggled flag. */
    public boolean flag;
    /** While set, the posted task clears flag. */
    public boolean locked;
}
