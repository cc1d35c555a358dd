/*
 * Shows result items as coloured circles, one TextView per item, with DiffUtil deciding which
 * cells change when a new list is submitted.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.midazo.sbc.R
import com.midazo.sbc.remote.K

// The results board's cells: a circle in the result's colour with the fight number on it.
class ResultAdapter : ListAdapter<ResultItem, ResultAdapter.Holder>(object : DiffUtil.ItemCallback<ResultItem>() {
    /**
     * Items match by id; a matched item is rebound only when its color or text changed, so other
     * fields never trigger a redraw.
     */
    override fun areItemsTheSame(oldItem: ResultItem, newItem: ResultItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: ResultItem, newItem: ResultItem) =
        oldItem.color == newItem.color && oldItem.text == newItem.text
}) {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.result_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        (holder.itemView as TextView).apply {
            text = item.text
            // The color is compared with four constants of K; any other value gets the white
            // circle.
            setBackgroundResource(when (item.color) {
                K.CirRed -> R.drawable.cir_red
                K.CirBlue -> R.drawable.cir_blue
                K.CirGreen -> R.drawable.cir_green
                K.CirCancel -> R.drawable.cir_cancel
                else -> R.drawable.cir_white
            })
        }
    }
}
