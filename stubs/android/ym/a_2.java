package ym;

/**
 * Stands for dagger.hilt.android.internal.builders.ActivityComponentBuilder (machine-renamed).
 */
public interface a_2 extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
}
