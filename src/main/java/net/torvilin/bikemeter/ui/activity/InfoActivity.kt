/*
 * Shows an info screen with back and question buttons, fixed version text, and a horizontal list
 * of other apps fetched from a server. onCreate sets up the list adapter first, then calls
 * getAppInfoFromServer. That function requests the list on an IO coroutine, parses the JSON reply,
 * drops this app's own entry and hands the rest to the adapter on the main thread.
 */
package net.torvilin.bikemeter.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.github.kittinunf.fuel.httpGet
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.torvilin.bikemeter.api.models.AppInfo
import net.torvilin.bikemeter.databinding.ActivityInfoBinding
import net.torvilin.bikemeter.ui.adapter.AppInfoListAdapter
import net.torvilin.bikemeter.util.LOG
import net.torvilin.bikemeter.util.toServerUrl

import org.json.JSONArray
import org.json.JSONObject

class InfoActivity: BaseActivity() {

    private lateinit var binding: ActivityInfoBinding

    /**
     * toServerUrl is applied once when the activity is created; the resulting string is both
     * logged and requested.
     */
    private val APP_INFO_URL = "https://app-info.example/api/appInfo".toServerUrl()

    lateinit var mContext: Context
    lateinit var mAppInfoListAdapter: AppInfoListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mContext = binding.root.context

        binding.btnBack.setOnClickListener {
            finish()
        }

        // The adapter must exist before getAppInfoFromServer runs, because the response callback
        // updates it.
        mAppInfoListAdapter = AppInfoListAdapter(this)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.appInfoListView.adapter = mAppInfoListAdapter
        // Items scroll horizontally; setHasFixedSize tells the RecyclerView its own size does not
        // depend on the adapter contents.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.appInfoListView.layoutManager = linearLayoutManager
        binding.appInfoListView.setHasFixedSize(true)

        binding.tvVersion.text = "2.2.8 (37f0044)"
        binding.tvCreateDate.text = "2022/06/24"

        binding.btnQuestion.setOnClickListener {
            val intent = Intent(this, QuestionActivity::class.java)
            startActivity(intent)
        }

        getAppInfoFromServer()
    }

    /**
     * 앱 정보 리스트 받아오는 함수
     */
    private fun getAppInfoFromServer() {
        // The request runs off the main thread; the list is built locally and only handed to the
        // adapter once parsing succeeds.
        CoroutineScope(Dispatchers.IO).launch {
            val mAppInfoList = arrayListOf<AppInfo>()
            APP_INFO_URL.httpGet().also {
                LOG.d("HTTP REQ ", APP_INFO_URL)
            }.responseString { _, resHTTP, result ->
                LOG.d("HTTP RES ", resHTTP.statusCode)
                // Any status other than 200 ends the callback, so nothing is parsed and the
                // adapter keeps its current items.
                if (resHTTP.statusCode != 200) return@responseString

                val response = result.get()
                LOG.d("HTTP RES ", response)
                val jsonObject = JSONObject(response)
                val resultStr = jsonObject.getString("result")
                // Only a result field of "1" fills the list; any other value leaves the adapter
                // untouched. The appInfo field holds the array as a string, so it is parsed a
                // second time.
                if (resultStr == "1") {
                    val appInfoData = JSONArray(jsonObject.getString("appInfo"))
                    // For an empty array the range 0..-1 is empty, and the adapter is updated with
                    // an empty list.
                    for (i in 0..appInfoData.length() - 1) {
                        val singleData = appInfoData.getJSONObject(i).toString()
                        val appInfo = Gson().fromJson(singleData, AppInfo::class.java)

                        // This app's own entry is skipped: with three entries, one of which has
                        // this package name, the adapter receives two.
                        if (mContext.packageName != appInfo.appPackage)
                            mAppInfoList.add(appInfo)
                    }
                    // The adapter update is moved to the main thread, since views may only be
                    // changed there.
                    CoroutineScope(Dispatchers.Main).launch {
                        mAppInfoListAdapter.update(mAppInfoList)
                    }
                }
            }
        }
    }
}
