package sensors;

/**
 * Describes the class a signer instance was created for; the signer only keeps it.
 */
public interface SensorListener {
}
