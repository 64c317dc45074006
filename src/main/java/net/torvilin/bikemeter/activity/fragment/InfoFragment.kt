/*
 * Shows a horizontal list of other apps fetched from a server, alongside fixed version and date
 * text. onCreateView inflates the binding, wires an adapter and layout manager to the
 * RecyclerView, then starts a background fetch. The fetch parses the JSON reply, drops the entry
 * whose package matches the running app, and hands the rest to the adapter on the main thread.
 * mContext must be assigned before the fetch starts, because the filter reads its package name.
 */
package net.torvilin.bikemeter.activity.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.github.kittinunf.fuel.httpGet
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.torvilin.bikemeter.api.models.AppInfo
import net.torvilin.bikemeter.databinding.FragmentInfoBinding
import net.torvilin.bikemeter.ui.activity.fragment.BaseFragment
import net.torvilin.bikemeter.ui.adapter.AppInfoListAdapter
import net.torvilin.bikemeter.util.LOG
import net.torvilin.bikemeter.util.toServerUrl

import org.json.JSONArray
import org.json.JSONObject

class InfoFragment : BaseFragment() {

    private lateinit var binding: FragmentInfoBinding
    // App List View Adapter
    lateinit var mAppInfoListAdapter: AppInfoListAdapter
    lateinit var mContext: Context

    private val APP_INFO_URL = "https://apps.example/api/appInfo".toServerUrl()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInfoBinding.inflate(layoutInflater, container, false)

        setGlobalFont(binding.root)

        mContext = binding.root.context

        mAppInfoListAdapter = AppInfoListAdapter(mContext)

        val manager = LinearLayoutManager(mContext)

        binding.appInfoListView.apply {
            // set the custom adapter to the RecyclerView
            adapter = mAppInfoListAdapter
            manager.orientation= LinearLayoutManager.HORIZONTAL
            layoutManager = manager
            // Lets the RecyclerView skip re-measuring itself when adapter contents change.
            setHasFixedSize(true)
        }

        binding.tvVersion.text = "2.2.8 (37f0044)"
        binding.tvCreateDate.text = "2022/06/24"

        getAppInfoFromServer()

        return binding.root
    }

    private fun getAppInfoFromServer() {
        CoroutineScope(Dispatchers.IO).launch {
            val list = arrayListOf<AppInfo>()
            APP_INFO_URL.httpGet().also {
                LOG.d("HTTP REQ ", APP_INFO_URL)
            }.responseString { header, response, result ->
                LOG.d("HTTP RES ", response.statusCode)

                // Any status other than 200 is only logged, so the adapter keeps whatever it
                // already showed.
                if (response.statusCode == 200) {
                    val resStr = result.get()
                    LOG.d("HTTP RES ", resStr)
                    val jsonObject = JSONObject(resStr)
                    // getString throws JSONException if "result" is absent, and any value other
                    // than "1" ends processing without touching the adapter.
                    if (jsonObject.getString("result") == "1") {
                        val jsonArray = JSONArray(jsonObject.getString("appInfo"))
                        // With an empty array the range is 0..-1, so the loop never runs and the
                        // adapter is updated with an empty list.
                        for (i in 0..jsonArray.length()-1) {
                            // jsonArray Item Object to JSON Object text
                            val infoJson = jsonArray.getJSONObject(i).toString()
                            // Json data model deserialization
                            val appInfo = Gson().fromJson(infoJson, AppInfo::class.java)
                            // skip this app itself
                            if(mContext.packageName != appInfo.appPackage)
                                list.add(appInfo)
                        }
                        // The response callback runs off the main thread, but view changes must be
                        // made on it.
                        CoroutineScope(Dispatchers.Main).launch {
                            mAppInfoListAdapter.update(list)
                        }
                    }
                }
            }
        }
    }
}
