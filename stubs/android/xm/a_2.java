package xm;

/**
 * Stands for dagger.hilt.android.components.FragmentComponent (machine-renamed): the Hilt type of
 * fragment components, which FragmentComponentBuilder.build() returns.
 */
public interface a_2 extends dagger.hilt.android.components.FragmentComponent {
}
