package ym;

/**
 * Stands for dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder (machine-renamed).
 */
public interface b_2 extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
}
