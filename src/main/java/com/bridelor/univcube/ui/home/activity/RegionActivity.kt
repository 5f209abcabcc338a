/*
 * Lets the user choose a district from a two-level list loaded from the server, then hands the
 * chosen name back to the calling activity. The previous choice is read from preferences as a
 * parent index and a child index and passed to the adapter, so that entry is shown highlighted.
 * When a child row is tapped, the callback stores both indices and the district name, puts the
 * name in the result intent under RESULT_DATA and finishes. Fine location permission is requested
 * at the same time, and once it is granted the current city is filled in.
 */
package com.bridelor.univcube.ui.home.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.bridelor.univcube.R
import com.bridelor.univcube.base.BaseActivity
import com.bridelor.univcube.base.PageBean
import com.bridelor.univcube.bean.District
import com.bridelor.univcube.databinding.ActivityRegionBinding
import com.bridelor.univcube.network.BaseObserver
import com.bridelor.univcube.network.RetrofitClient
import com.bridelor.univcube.network.RxTransformer
import com.bridelor.univcube.ui.home.adapter.RegionParentAdapter
import com.bridelor.univcube.util.LocationHelper
import com.bridelor.univcube.util.PreferenceUtils
import com.bridelor.univcube.util.ToastUtil
import com.tbruyelle.rxpermissions3.RxPermissions

class RegionActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 291
        const val RESULT_DATA = "RESULT_DATA"

        /**
         * Starts the activity for a result with REQUEST_CODE, so the caller's onActivityResult can
         * match that code and read RESULT_DATA; a null activity starts nothing.
         */
        @JvmStatic
        fun startActivity(activity: Activity?) {
            activity?.startActivityForResult(
                Intent(
                    activity, RegionActivity::class.java
                ), REQUEST_CODE
            )
        }
    }

    lateinit var binding: ActivityRegionBinding
    private val adapter by lazy { RegionParentAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_region)
        binding.rvRegion.adapter = adapter

        binding.tvCancel.setOnClickListener { onBackPressed() }

        // Both indices default to -1 when nothing is stored, and a child position is never -1, so
        // no row is highlighted on first use.
        val positionParent = PreferenceUtils.getPrefInt(this, "positionParent", -1)
        val positionChild = PreferenceUtils.getPrefInt(this, "positionChild", -1)

        adapter.setPositionParent(positionParent)
        adapter.setPositionChild(positionChild)

        // The lambda parameters shadow the stored indices: the first indexes adapter.data, the
        // second indexes that district's children.
        adapter.setCallback { positionParent, positionChild ->
            adapter.setPositionParent(positionParent)
            adapter.setPositionChild(positionChild)
            // Both indices and the name are saved before finish(), so the next launch highlights
            // this same pick.
            PreferenceUtils.setPrefInt(this, "positionParent", positionParent)
            PreferenceUtils.setPrefInt(this, "positionChild", positionChild)
            PreferenceUtils.setPrefString(
                this, "region", adapter.data[positionParent].children[positionChild].districtName
            )

            val data = Intent()
            data.putExtra(
                RESULT_DATA,
                adapter.data[positionParent].children[positionChild].districtName
            )
            // The result must be set before finish() for the caller to receive RESULT_OK together
            // with the name.
            setResult(Activity.RESULT_OK, data)
            finish()
        }

        // Show the current city once location permission is granted
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe {
            if (it) {
                // The helper is added as a lifecycle observer of this activity, and its callback
                // shows the city, or nothing if the value it gets is null.
                LocationHelper(this) {
                    binding.tvCurrentCity.text = it?.city
                }.apply { lifecycle.addObserver(this) }
            }
        }


        // The adapter is already attached to the list here, so the response only has to replace
        // its data.
        request()


    }


    fun request() {
        RetrofitClient.getInstance().initClient()
            .districtListVer2()
            .compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<PageBean<District>?>() {
                // The adapter's data is replaced with the page's list, which is null when the
                // response itself is null.
                override fun onSuccess(response: PageBean<District>?) {
                    adapter.setNewInstance(response?.list)
                }

                override fun onFailure(e: Throwable) {
                    // On failure a toast shows the error message and the list keeps its current
                    // contents.
                    ToastUtil.showTextToast(this@RegionActivity, e.message)
                }
            })

    }


}
