/*
 * Filter page that passes type 773 to the folder list instead of the base 771.
 */
package com.elritia.musicoco.main.fragment.filter

class AlbumFilterFragment : FilterFragment() {

    private var filterType = 773

    override fun getFilterType(): Int {
        return filterType
    }
}
