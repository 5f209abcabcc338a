/*
 * Shows a two-column region filter as a partial-shadow popup. The left list holds top-level
 * districts fetched from the server, and the right list holds the children of the tapped parent.
 * Tapping a child hands that District to the callback and closes the popup.
 */
package com.bridelor.univcube.ui.teacher.popup

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bridelor.univcube.R
import com.bridelor.univcube.base.PageBean
import com.bridelor.univcube.bean.District
import com.bridelor.univcube.network.BaseObserver
import com.bridelor.univcube.network.RetrofitClient
import com.bridelor.univcube.network.RxTransformer
import com.bridelor.univcube.ui.teacher.adapter.RegionChildAdapter
import com.bridelor.univcube.ui.teacher.adapter.RegionParentAdapter
import com.lxj.xpopup.impl.PartShadowPopupView

class RegionPopupWindow(context: Context) : PartShadowPopupView(context) {

    /**
     * Keeps the fetched top-level districts so that a tap on a parent can find its children by
     * position. It stays null until the request succeeds.
     */
    private var list: MutableList<District>? = null

    private val mAdapter: RegionParentAdapter by lazy {
        RegionParentAdapter()
    }
    private val mAdapterChild by lazy {
        RegionChildAdapter()
    }

    var linsener: (District) -> Unit = {}

    override fun onCreate() {
        super.onCreate()
        val rvFilterParent = findViewById<RecyclerView>(R.id.rv_filter_parent)
        val rvFilterChild = findViewById<RecyclerView>(R.id.rv_filter_child)

        rvFilterParent.adapter = mAdapter
        rvFilterChild.adapter = mAdapterChild

        mAdapter.setOnItemClickListener { _, _, i ->
            mAdapter.position = i
            // Does nothing if the tap comes before the response. The child adapter receives a new
            // mutable copy of the children.
            list?.let { mAdapterChild.setNewInstance(it[i].children.toMutableList()) }
        }
        mAdapterChild.setOnItemClickListener { _, _, i ->
            mAdapterChild.position = i
            // The callback runs first and then the popup closes, so a single tap on a child both
            // reports the choice and ends the selection.
            linsener(mAdapterChild.getItem(i))
            dismiss()
        }

        requestRegion()
    }


    private fun requestRegion() {
        RetrofitClient.getInstance().initClient().districtListVer2()
            .compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<PageBean<District>?>() {
                override fun onSuccess(response: PageBean<District>?) {
                    list = response?.list
                    mAdapter.setNewInstance(response?.list)
                }

                // On failure both columns stay empty and the error is only printed.
                override fun onFailure(e: Throwable?) {
                    e?.printStackTrace()
                }

            })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_region_double_filter
    }

    fun setCallback(l: (District) -> Unit) {
        linsener = l
    }


}
