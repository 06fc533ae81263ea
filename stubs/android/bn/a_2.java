package bn;

/**
 * Stands for dagger.hilt.internal.GeneratedComponent (machine-renamed): marks a generated component.
 */
public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
