// Stand-in for Fragmentation's global settings (me.yokeyword.fragmentation.Fragmentation): the
// builder records the stack-view mode and debug flag for the app.
package me.yokeyword.fragmentation

class Fragmentation private constructor(val mode: Int, val debug: Boolean) {

    class FragmentationBuilder {
        private var mode = NONE
        private var debug = false

        fun stackViewMode(mode: Int): FragmentationBuilder = apply { this.mode = mode }

        fun debug(debug: Boolean): FragmentationBuilder = apply { this.debug = debug }

        fun install(): Fragmentation = Fragmentation(mode, debug).also { instance = it }
    }

    companion object {
        const val NONE = 0
        const val BUBBLE = 2

        @JvmStatic
        var instance: Fragmentation? = null
            private set

        @JvmStatic
        fun builder(): FragmentationBuilder = FragmentationBuilder()
    }
}
