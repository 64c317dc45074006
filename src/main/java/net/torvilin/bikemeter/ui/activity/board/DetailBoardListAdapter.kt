/*
 * Binds the replies of one board post to rows, showing each message and an edit button only on
 * replies whose author equals the stored JhPreference.uuid. A tap on that button reports the row
 * position through ClickListener, and the owner can fetch the reply with getItem. insertData
 * appends and notifies, while clearData only empties the list.
 */
package net.torvilin.bikemeter.ui.activity.board

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import net.torvilin.bikemeter.api.models.BoardReplyVo
import net.torvilin.bikemeter.databinding.ItemsBoardReplyListBinding
import net.torvilin.bikemeter.util.JhPreference

class DetailBoardListAdapter(val context: Context, val clickListener: ClickListener) :
    RecyclerView.Adapter<DetailBoardListAdapter.ItemHolder>() {
    private var myDataset = ArrayList<BoardReplyVo>()

    /**
     * Implemented by the screen that holds the list; pos is the adapter position of the reply
     * whose edit button was tapped.
     */
    interface ClickListener{
        fun onClick(pos : Int)
    }

    inner class ItemHolder(val binding: ItemsBoardReplyListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemsBoardReplyListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.binding.tvMessage.text = myDataset[position].message

        if(myDataset[position].author == JhPreference.uuid)
            // Both branches set visibility because a recycled row may still carry the state of a
            // previous reply.
            holder.binding.btnEdit.visibility = View.VISIBLE
        else
            holder.binding.btnEdit.visibility = View.GONE

        holder.binding.btnEdit.setOnClickListener {
            clickListener.onClick(position)
        }
    }

    /**
     * Indexes myDataset directly, so position must be within 0 until getItemCount().
     */
    fun getItem(position: Int): BoardReplyVo {
        return myDataset[position]
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    /**
     * Does not notify. The view updates on the next insertData.
     */
    fun clearData(){
        myDataset.clear()
    }

    fun insertData(list: List<BoardReplyVo>) {
        myDataset.addAll(list)
        notifyDataSetChanged()
    }

    private fun dateDisplay(date: String): String {
        val dateTime: Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(date)
        val outputFormat = SimpleDateFormat("MM/dd HH:mm")

        return outputFormat.format(dateTime.time)
    }
}
