/*
 * Passes the received store id to the fragment's loadMarket.
 */
package com.dravirel.module.presentation.home

private class OnViewCreatedMarketCallback(
    private val fragment: HomeFragment
) : Function1<String, Unit> {
    override fun invoke(id: String) {
        fragment.loadMarket(id)
    }
}
