package ym;

/**
 * Stands for dagger.hilt.android.internal.builders.FragmentComponentBuilder (machine-renamed).
 */
public interface c_2 extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
}
