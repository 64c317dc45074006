/*
 * Holds the board posts for the list in BoardFragment and binds each one to a row. Pages are
 * appended with insertData, which re-sorts the whole list newest first, and clearData empties it
 * before a full reload. Tapping a row opens DetailBoardActivity with that post passed as an extra
 * under Extras.boardVo.
 */
package net.torvilin.bikemeter.ui.activity.board

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.torvilin.bikemeter.api.models.BoardVo
import net.torvilin.bikemeter.databinding.ItemsBoardListBinding
import net.torvilin.bikemeter.util.Extras
import net.torvilin.bikemeter.util.dateDisplay

class BoardListAdapter(val context: Context) :
    RecyclerView.Adapter<BoardListAdapter.ItemHolder>() {

    private var myDataset = ArrayList<BoardVo>()

    inner class ItemHolder(val binding: ItemsBoardListBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemsBoardListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val data = myDataset[position]
        holder.binding.tvTitle.text = data.title
        holder.binding.tvMessage.text = data.message
        holder.binding.tvDate.text = data.date.dateDisplay()
        holder.binding.tvViewCount.text = data.viewCount.toString()
        holder.binding.tvReplyCount.text = data.replyCount.toString()

        // Without a nickname, the first 8 characters of author are shown instead.
        if (data.nickName.isEmpty()) {
            holder.binding.tvAuthor.text = data.author.substring(0, 8)
        } else {
            holder.binding.tvAuthor.text = data.nickName
        }

        //우리가 직접 클릭을 처리하기 위한 리스너 설정하는 부분.
        holder.binding.root.setOnClickListener {
            val intent = Intent(context, DetailBoardActivity::class.java)
            // The post object itself goes into the intent, so BoardVo has to be a type putExtra
            // accepts, such as Serializable or Parcelable.
            intent.putExtra(Extras.boardVo.name, data)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    /**
     * Notifies, so the view never binds rows that are gone while the next page is on its way.
     */
    fun clearData() {
        myDataset.clear()
        notifyDataSetChanged()
    }

    fun insertData(list: List<BoardVo>) {
        myDataset.addAll(list)
        // The sort covers everything held, not just the new page, so rows can reorder across
        // pages; for example dates 5, 3 followed by a page with 4 gives 5, 4, 3.
        if(myDataset.size > 1) {
            myDataset.sortByDescending { it.date }
        }
        notifyDataSetChanged()
    }


}
