/*
 * Supplies, as a no-argument function, the activity's default ViewModelProvider.Factory, read from
 * the activity on each call.
 */
package com.dravirel.module.utils

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ProductsDatabaseDefaultFactory(private val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
