/*
 * Shows a top-anchored popup with a vertical list of strings. Construction inflates the layout and
 * wires an adapter that starts with an empty list. showAt then swaps in the caller's data,
 * installs a child-click handler that wraps the caller's callback, and shows the popup at the
 * parent view.
 */
package unnamed

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.animation.Animation

import com.elritia.musicoco.R
import com.elritia.musicoco.main.pop.adapter.EnvirPopAdapter

class EnvirPopup(context: Context) : BasePopup(context) {

    private lateinit var envirPopAdapter: EnvirPopAdapter

    private lateinit var list: RecyclerView

    override fun getExitAnimation(): Animation {
        return getTranslateVerticalAnimation(1f, 0f, 200)
    }

    override fun getEnterAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 200)
    }

    override fun createContentView(): View {
        return createPopupById(R.layout.pop_envir)
    }


    private fun initViews() {
        list = findViewById<RecyclerView>(R.id.dialog_folder_operation_list)
        list.layoutManager = LinearLayoutManager(context)
        envirPopAdapter = EnvirPopAdapter(ListUtils.emptyList<String>())
        list.adapter = envirPopAdapter
    }

    fun showAt(parent: View, data: List<String>, onItemClickListener: (Int) -> Unit) {
        envirPopAdapter.setNewData(data)
        envirPopAdapter.notifyDataSetChanged()
        // Each showAt call sets a new handler, so only the latest callback receives clicks.
        envirPopAdapter.setOnItemChildClickListener(EnvirChooseClickListener(this, onItemClickListener))
        super.show(parent)
    }

    /**
     * initViews must run here, because showAt reads the lateinit envirPopAdapter and would throw
     * UninitializedPropertyAccessException without it.
     */
    init {
        popupGravity = Gravity.TOP
        initViews()
    }
}
