/*
 * Loads the market of the store id it receives into the fragment.
 */
package com.dravirel.module.presentation.home

class InitHomePageItemsCallback(
    private val fragment: HomeFragment
) : Function1<String, Unit> {
    override fun invoke(id: String) {
        fragment.loadMarket(id)
    }
}
