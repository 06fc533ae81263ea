/*
 * Supplies a fixed fragment each time it is invoked.
 */
package com.dravirel.module.presentation.product

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment): Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
