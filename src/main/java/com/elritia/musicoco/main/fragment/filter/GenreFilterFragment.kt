/*
 * Filter page that passes type 774 to the folder list instead of the base 771.
 */
package com.elritia.musicoco.main.fragment.filter

class GenreFilterFragment : FilterFragment() {

    private var filterType = 774

    override fun getFilterType(): Int {
        return filterType
    }
}
