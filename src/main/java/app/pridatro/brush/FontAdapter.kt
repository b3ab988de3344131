/*
 * A horizontal list of buttons, one per file found in the assets "fonts" folder, each labelled
 * with the file name up to its first dot. The list is filled once in init and never changes
 * afterward. A tap forwards the full file name, extension included, to the listener, which
 * AddTextDialog uses to load the typeface.
 */
package app.pridatro.brush

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrito.lawofattraction.R
import com.solrito.lawofattraction.ui.pridatro.PridaTroViewModel

import kotlinx.android.synthetic.main.font_item.view.*

class FontAdapter(private val viewModel: PridaTroViewModel) : RecyclerView.Adapter<FontAdapter.FontViewHolder>() {
    @JvmField var listener: OnFontSelectedListener? = null
    private val listFont: MutableList<String> = ArrayList()

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        val font = listFont[position]

        // "aachenb.ttf" shows as "aachenb"; a name with no dot gives indexOf -1 and substring
        // throws.
        holder.itemView.btnFont.text = font.substring(0, font.indexOf(".", 0))
        // Rebound on every bind because holders are recycled; with no listener set, taps do
        // nothing.
        holder.itemView.btnFont.setOnClickListener { listener?.onFontSelected(font) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        val to = LayoutInflater.from(parent.context).inflate(R.layout.font_item, parent, false)
        return FontViewHolder(to)
    }

    override fun getItemCount(): Int {
        return listFont.size
    }

    fun setOnFontSelectedListener(listener: OnFontSelectedListener) {
        this.listener = listener
    }

    class FontViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnFontSelectedListener {
        fun onFontSelected(font: String)
    }

    init {
        // list() returns bare names without the "fonts/" prefix; a null result leaves the list
        // empty.
        viewModel.activity.assets.list("fonts")?.let { listFont.addAll(it) }

    }
}
