/*
 * Shows AffCatItem rows in a RecyclerView. Each row is numbered from one and shows its title with
 * the leading numbering removed. Each row gets a CategoryItemClickListener that receives this
 * adapter and the bound item.
 */
package app.affirmation.text.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrito.lawofattraction.R
import com.solrito.lawofattraction.model.AffCatItem
import com.solrito.lawofattraction.ui.affirmation.text.catlist.AffCategoryViewModel

class AffCatAdapter(@JvmField val viewModel: AffCategoryViewModel) : RecyclerView.Adapter<AffCatAdapter.AffCatViewHolder>() {
    /**
     * Nothing in this class calls a notify method when this list is reassigned.
     */
    var items: List<AffCatItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AffCatViewHolder {
        return AffCatViewHolder(LayoutInflater
                .from(parent.context)
                .inflate(R.layout.affcat_item, parent, false))
    }

    override fun onBindViewHolder(holder: AffCatViewHolder, position: Int) {
        items[position].let {
            // The number comes from the position, not the item: position 0 shows "1". For the
            // title, "3. Health" becomes " Health", and a title with no dot gives indexOf -1, so
            // it is kept whole.
            holder.itemView.findViewById<TextView>(R.id.txtNum)!!.text = "${position + 1}"
            // Title without its leading numbering up to the first dot
            holder.itemView.findViewById<TextView>(R.id.txtTitle)!!.text = it.title.substring(it.title.indexOf(".") + 1, it.title.length)
            // A new listener is set on every bind, so a recycled view never keeps the previous
            // item's listener.
            holder.itemView.setOnClickListener(CategoryItemClickListener(this, it))
        }
    }

    override fun getItemCount() = items.size

    inner class AffCatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
