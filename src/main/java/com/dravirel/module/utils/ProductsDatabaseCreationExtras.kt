/*
 * Supplies CreationExtras as a no-argument function, falling back to the activity's default
 * ViewModel creation extras whenever extrasProducer is null.
 */
package com.dravirel.module.utils

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ProductsDatabaseCreationExtras(private val activity: ComponentActivity) :
    Lambda<CreationExtras>(0), () -> CreationExtras {

    val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
