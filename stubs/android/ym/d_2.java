package ym;

/**
 * Stands for dagger.hilt.android.internal.builders.ViewModelComponentBuilder (machine-renamed): the
 * builder Hilt's view model factory uses to make a view model component.
 */
public interface d_2 extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
}
