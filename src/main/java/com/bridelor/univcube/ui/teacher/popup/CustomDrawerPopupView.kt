/*
 * Shows a side drawer for filtering teachers by a title, picked from a two-level list loaded from
 * the server, and by a tutor type, read from the local dictionary. A tap on a row stores the
 * chosen indices twice: in the adapter, for highlighting, and in this view's own fields. The
 * confirm button turns those indices back into a DicData and a Title and passes them to the
 * callback. Reset sets every index to -1 and then fires the reset callback.
 */
package com.bridelor.univcube.ui.teacher.popup

import android.content.Context
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridelor.univcube.R
import com.bridelor.univcube.bean.EducateTitleBean
import com.bridelor.univcube.bean.Title
import com.bridelor.univcube.bean.model.DicData
import com.bridelor.univcube.network.ApiManager
import com.bridelor.univcube.network.BaseObserver
import com.bridelor.univcube.network.RxTransformer
import com.bridelor.univcube.ui.teacher.adapter.FieldScopeAdapter
import com.bridelor.univcube.ui.teacher.adapter.SchoolTeacherFilterAdapter
import com.bridelor.univcube.util.MfDicHelper
import com.bridelor.univcube.util.dp2px
import com.bridelor.univcube.widget.MyItemDecoration
import com.lxj.xpopup.core.DrawerPopupView

class CustomDrawerPopupView(context: Context) : DrawerPopupView(context) {
    private val mAdapter: SchoolTeacherFilterAdapter by lazy {
        SchoolTeacherFilterAdapter()
    }
    private val typeMentorAdapter by lazy {
        FieldScopeAdapter()
    }

    /**
     * Each index is -1 while nothing is picked, and confirm treats -1 as no selection, passing
     * null for that value.
     */
    private var positionTutor: Int = -1
    private var positionParent: Int = -1
    private var positionChild: Int = -1

    val list: ArrayList<EducateTitleBean> = ArrayList();

    /**
     * Receives the picked tutor type and title when the user confirms. It does nothing until
     * setCallback replaces it.
     */
    var linsener:((DicData?, Title?)->Unit)={
        dicData, title ->
    }
    var resetListener: ()->Unit={

    }

    override fun onCreate() {
        super.onCreate()
        Log.e("tag", "CustomDrawerPopupView onCreate")
        val rvSchoolTeacherFilter = findViewById<RecyclerView>(R.id.rv_school_teacher_filter)
        val rvTypeMentor = findViewById<RecyclerView>(R.id.rv_type_mentor)
        val tvDetermine = findViewById<TextView>(R.id.tv_determine)
        val tvReset = findViewById<TextView>(R.id.tv_reset)

        rvSchoolTeacherFilter.adapter = mAdapter
        rvTypeMentor.adapter = typeMentorAdapter
        rvTypeMentor.addItemDecoration(MyItemDecoration(dp2px(16f).toInt(), 0, 0, 0, true))

        // groupIndex is the index of the EducateTitleBean group and titleIndex the index within its
        // titleList. Both are kept, so confirm can resolve the Title without asking the adapter.
        mAdapter.setCallback { groupIndex, titleIndex ->
            mAdapter.positionParent = groupIndex
            mAdapter.positionChild = titleIndex

            positionParent = groupIndex
            positionChild = titleIndex
        }
        // Single choice: a new tap overwrites the previous tutor index rather than toggling it
        // off.
        typeMentorAdapter.setOnItemClickListener { _, _, i ->
            positionTutor = i
            typeMentorAdapter.position = i
        }

        tvDetermine.setOnClickListener {
            val dicData =
                if (positionTutor == -1) null else typeMentorAdapter.data[positionTutor]
            // A title needs both indices. For example, a group index of 1 with a title index of -1
            // gives null, not that group's first title.
            val title = if (positionParent == -1 || positionChild == -1)null
            else
                 mAdapter.data[positionParent].titleList[positionChild]

            linsener(dicData, title)
        }
        // Clears the adapters' highlight indices as well as the local ones, so what is shown and
        // what confirm returns both start from nothing.
        tvReset.setOnClickListener {
            mAdapter.positionChild = -1
            mAdapter.positionParent = -1
            typeMentorAdapter.position = -1

            positionTutor = -1
            positionParent = -1
            positionChild = -1

            resetListener()
        }

        // The title groups arrive asynchronously, while the tutor types below are read at once
        // from the dictionary under the tutor_type key.
        getEduTitle()

        val dicData = MfDicHelper.getInstance().getDicDataList("tutor_type")
        typeMentorAdapter.setNewInstance(dicData)
    }


    private fun getEduTitle() {
        ApiManager.getInstance().SeviceApi().getEducateTitle()
            .compose(RxTransformer.transform())
            .subscribe(object : BaseObserver<List<EducateTitleBean?>?>() {
                override fun onSuccess(response: List<EducateTitleBean?>?) {
                    mAdapter.setNewInstance(response as MutableList<EducateTitleBean>?)

                }

                // On failure the title list stays empty and only the stack trace is printed.
                override fun onFailure(e: Throwable?) {
                    e?.printStackTrace()
                }

            })
    }


    override fun onShow() {
        super.onShow()
        Log.e("tag", "CustomDrawerPopupView onShow")
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("tag", "CustomDrawerPopupView onDismiss")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_school_teacher_filter
    }

    fun setCallback( l:(DicData?, Title?)->Unit){
        linsener=l
    }
    fun setReset( l:()->Unit){
        resetListener=l
    }
}
