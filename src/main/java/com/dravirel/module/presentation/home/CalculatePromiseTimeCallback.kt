/*
 * Promise-time result callback: the interval argument is ignored and the fragment just redraws its
 * header time.
 */
package com.dravirel.module.presentation.home

class PromiseTimeCallback(
    private val fragment: HomeFragment
) : Function1<Int, Unit> {
    override fun invoke(interval: Int) {
        fragment.updatePromiseTime()
    }
}
