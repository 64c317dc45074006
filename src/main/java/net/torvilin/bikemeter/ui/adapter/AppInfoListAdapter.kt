/*
 * Shows a list of AppInfo entries in a RecyclerView, with each row holding an image loaded by
 * Glide from its URL and a name. Data arrives only through update, which swaps the whole list and
 * redraws every row. Until then the list is empty. Tapping a row opens that app's store page.
 */
package net.torvilin.bikemeter.ui.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.Locale

import net.torvilin.bikemeter.api.models.AppInfo
import net.torvilin.bikemeter.databinding.ItemsRecyclerviewInfoBinding

class AppInfoListAdapter(private val context: Context) : RecyclerView.Adapter<AppInfoListAdapter.ViewHolder>() {
    /**
     * Starts empty in init, so getItemCount returns zero before the first update.
     */
    private lateinit var myDataset: ArrayList<AppInfo>

    init {
        myDataset = arrayListOf()
    }

    class ViewHolder(val binding: ItemsRecyclerviewInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        val appView: View = binding.root
        val appImg: ImageView = binding.appImg
        val appName: TextView = binding.appName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemsRecyclerviewInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        Glide.with(context)
            .load(myDataset[position].appImgUrl)
            .into(holder.appImg)

        // From API 24 the configuration holds a locale list, and its first entry is taken. Older
        // versions expose a single locale.
        val locale: Locale? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            context.resources?.configuration?.locales?.get(0)
        else
            context.resources?.configuration?.locale
        val currentLang = locale?.language

        // Korean ("ko") picks appName. Any other language picks appNameUs, and so does a null
        // locale, because the null-safe equals returns false.
        if (currentLang.equals("ko") || currentLang.equals("KO"))
            holder.appName.text = myDataset[position].appName
        else
            holder.appName.text = myDataset[position].appNameUs

        holder.appView.setOnClickListener {
            try {
                // Tries the store app's market URI first. If no activity can handle it, the catch
                // opens the same package id as a web URL.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${myDataset[position].appPackage}"))
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${myDataset[position].appPackage}"))
                context.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int = myDataset.size

    fun update(arraylist: ArrayList<AppInfo>){
        myDataset = arraylist
        this.notifyDataSetChanged()
    }

}
