/*
 * Orders onboarding items in ascending sortOrder using compareValues, which places null before any
 * non-null value.
 */
package com.dravirel.module.api

import com.dravirel.module.pojos.response.OnBoarding
import java.util.Comparator

internal class OnBoardingSortComparator : Comparator<OnBoarding> {
    override fun compare(p1: OnBoarding, p2: OnBoarding): Int
            = compareValues(p1.sortOrder, p2.sortOrder)

}
