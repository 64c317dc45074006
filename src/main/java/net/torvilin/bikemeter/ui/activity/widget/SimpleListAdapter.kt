package net.torvilin.bikemeter.ui.activity.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.torvilin.bikemeter.databinding.ItemSimpleListBinding

/**
 * One text row per item; subclasses fill the row in onBindViewHolder.
 */
open class SimpleListAdapter<T> : RecyclerView.Adapter<SimpleListAdapter<T>.ItemViewHolder>() {
    val mData = ArrayList<T>()

    inner class ItemViewHolder(val binding: ItemSimpleListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(ItemSimpleListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.textView1.text = mData[position].toString()
    }

    override fun getItemCount(): Int = mData.size

    /**
     * Replaces the rows with the given items, which must all be of type T.
     */
    @Suppress("UNCHECKED_CAST")
    fun insertItem(items: List<Any>) {
        mData.clear()
        mData.addAll(items as List<T>)
        notifyDataSetChanged()
    }
}
