package j8;

/**
 * Stands for the Facebook SDK's appevents.ml.Model (machine-renamed): the on-device model a rule
 * task handler holds (ml.Model is the app's copy of it).
 */
public abstract class b_2 {
}
