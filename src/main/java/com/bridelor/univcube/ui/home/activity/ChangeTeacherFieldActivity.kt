/*
 * Lets the user pick one field from a list and sends it back to the caller as the activity result.
 * A caller launches it with startActivityForResult under REQUEST_CODE and may pass its own DicData
 * list. When that list is null or empty, the screen shows the "education_domain" dictionary
 * instead. A tap ends the screen at once, so exactly one item comes back. Cancel calls
 * onBackPressed, and this class sets no result on that path.
 */
package com.bridelor.univcube.ui.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bridelor.univcube.base.BaseActivity
import com.bridelor.univcube.bean.model.DicData
import com.bridelor.univcube.databinding.ActivityChangeTeacherFieldBinding
import com.bridelor.univcube.ui.teacher.adapter.FieldScopeAdapter
import com.bridelor.univcube.util.MfDicHelper
import com.bridelor.univcube.util.dp2px
import com.bridelor.univcube.widget.MyItemDecoration
import kotlin.jvm.JvmStatic

class ChangeTeacherFieldActivity : BaseActivity() {
    companion object {
        const val REQUEST_CODE = 2165
        const val RESULT_DATA = "REQUEST_DATA"
        /**
         * The picked item is put under this key, which has the same value as RESULT_DATA, so
         * callers read it back with RESULT_DATA.
         */
        private const val EXTRA_DATA = "REQUEST_DATA"

        @JvmStatic
        fun startActivity(activity: Activity?, list: ArrayList<DicData>) {
            val intent = Intent(activity, ChangeTeacherFieldActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_DATA, list)
            // With a null activity the intent is still built, but nothing is launched.
            activity?.apply {
                startActivityForResult(intent, REQUEST_CODE)
            }
        }

        @JvmStatic
        fun startActivity(activity: Activity?) {
            val intent = Intent(activity, ChangeTeacherFieldActivity::class.java)
            activity?.apply {
                startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }

    private val mAdapter: FieldScopeAdapter by lazy {
        FieldScopeAdapter()
    }

    lateinit var binding: ActivityChangeTeacherFieldBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent?.getParcelableArrayListExtra<DicData>(EXTRA_DATA)
        binding = ActivityChangeTeacherFieldBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener {
            onBackPressed()
        }
        binding.rvFollowField.adapter = mAdapter
        binding.rvFollowField.addItemDecoration(MyItemDecoration(dp2px(16f).toInt(), hasBorder = true))
        // The result is the DicData at the tapped position in the adapter's current list,
        // whichever list was loaded below.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.position = position
            val intent = Intent()
            intent.putExtra(EXTRA_DATA, mAdapter.data[position])
            setResult(RESULT_OK, intent)
            finish()
        }
        // A list passed by the caller takes priority over the dictionary; an empty list counts as
        // no list.
        if (data.isNullOrEmpty()) {
            val list = MfDicHelper.getInstance().getDicDataList("education_domain")
            mAdapter.setNewInstance(list)
        } else {
            mAdapter.setNewInstance(data)
        }
    }
}
