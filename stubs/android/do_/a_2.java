package do_;

/**
 * Stands for io.reactivex.functions.Action (machine-renamed).
 */
public interface a_2 extends io.reactivex.functions.Action {
}
