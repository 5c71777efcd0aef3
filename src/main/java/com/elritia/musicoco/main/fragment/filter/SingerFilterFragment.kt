/*
 * Filter page that passes type 772 to the folder list instead of the base 771.
 */
package com.elritia.musicoco.main.fragment.filter

class SingerFilterFragment : FilterFragment() {

    private var filterType = 772

    override fun getFilterType(): Int {
        return filterType
    }
}
