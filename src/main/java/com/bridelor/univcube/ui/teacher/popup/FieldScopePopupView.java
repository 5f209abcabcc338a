/*
 * A drop-down popup that lists dictionary entries of one type and returns the entry the user taps.
 * The entries come from MfDicHelper for dictType when the popup is created; no network request is
 * made. A tap marks the row, passes the entry to the listener if one was given, and closes the
 * popup in every case.
 */
package com.bridelor.univcube.ui.teacher.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bridelor.univcube.R;
import com.bridelor.univcube.bean.model.DicData;
import com.bridelor.univcube.ui.teacher.adapter.FieldScopeAdapter;
import com.bridelor.univcube.util.MfDicHelper;
import com.bridelor.univcube.util.PixelUtilsKt;
import com.bridelor.univcube.widget.MyItemDecoration;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class FieldScopePopupView extends PartShadowPopupView {
    private FieldScopeAdapter mAdapter;
    /**
     * May be null; the tap handler checks it before use.
     */
    private PopupWindowListener listener;
    private String dictType;

    public FieldScopePopupView(Context context, String dictType, PopupWindowListener listener) {
        super(context);
        this.listener = listener;
        this.dictType = dictType ;
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_field_scope;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView recyclerView = findViewById(R.id.rv_field_scope);

        mAdapter = new FieldScopeAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mAdapter.setPosition(position);
                if(null!=listener)
                    listener.onPopupWindowListener(mAdapter.getItem(position));
                // The dismiss call sits outside the null check, so a tap closes the popup even
                // without a listener.
                dismiss();
            }
        });

        recyclerView.addItemDecoration(new MyItemDecoration((int) PixelUtilsKt.dp2px(16),0,0,0,true,0,0));

        // The entries are read when onCreate runs, so the list reflects the helper's data at that
        // moment.
        List<DicData> dicDataList = MfDicHelper.getInstance().getDicDataList(dictType);
        mAdapter.setNewInstance(dicDataList);
    }



    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }
}
