/*
 * Displays a ranked list in a RecyclerView, binding each row from a generic dataset that callers
 * replace wholesale through insertData. Rows are numbered by position and filled from
 * RankDistanceVo or RankTimeVo items; an item of any other type gets only its rank number set.
 */
package net.torvilin.bikemeter.ui.activity.rank

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.torvilin.bikemeter.api.models.RankDistanceVo
import net.torvilin.bikemeter.api.models.RankTimeVo
import net.torvilin.bikemeter.databinding.ItemsRankListBinding

class RankListAdapter<T>(val context: Context) : RecyclerView.Adapter<RankListAdapter<T>.ItemHolder>() {
    private var myDataset = ArrayList<T>()
    inner class ItemHolder(val binding: ItemsRankListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemsRankListBinding.inflate(LayoutInflater.from(context),parent, false)
        return ItemHolder(binding)
    }
    override fun onBindViewHolder(holder: ItemHolder, position : Int) {
        val data = myDataset[position]
        // Rank is 1-based: position 0 shows "1.", position 4 shows "5.".
        holder.binding.tvRank.text = (position + 1).toString() + "."

        if (data is RankDistanceVo){
            holder.binding.tvNickName.text = data.nickName
            holder.binding.tvValue.text = "${data.distance} km"
        }
        else if (data is RankTimeVo){
            holder.binding.tvNickName.text = data.nickName
            holder.binding.tvValue.text = data.time
        }
    }
    override fun getItemCount(): Int {
        return myDataset.size
    }

    /**
     * Replaces the whole dataset, so passing an empty list clears the view; a full refresh is
     * signalled rather than per-item changes.
     */
    fun insertData(t: List<T>) {
        myDataset.clear()
        myDataset.addAll(t)
        this.notifyDataSetChanged()
    }
}
