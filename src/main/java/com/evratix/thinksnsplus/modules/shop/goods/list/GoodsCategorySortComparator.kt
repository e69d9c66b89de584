/*
 * Puts categories with larger sort values first by subtracting the first category's sort from the
 * second's.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import java.util.Comparator

/**
 * Sorts goods categories by descending sort value.
 */
internal object GoodsCategorySortComparator : Comparator<GoodsCategoriesBean> {
    override fun compare(o1: GoodsCategoriesBean, o2: GoodsCategoriesBean): Int {
        // Sorts 5 and 3 give -2, so 5 comes first.
        return o2.sort - o1.sort
    }
}
