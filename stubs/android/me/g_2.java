package me;

import com.google.android.gms.tasks.OnSuccessListener;

/** Stands for com.google.android.gms.tasks.OnSuccessListener (machine-renamed). */
public interface g_2<T> extends OnSuccessListener<T> {
}
