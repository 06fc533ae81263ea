/*
 * Supplies, as a no-argument function, the activity's ViewModelStore, so ViewModels belong to that
 * activity's scope.
 */
package com.dravirel.module.utils

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class StoresDatabaseViewModelStore(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
