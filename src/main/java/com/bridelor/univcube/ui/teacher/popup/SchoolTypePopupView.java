/*
 * A drop-down popup that fetches a list from the given URL and returns the item the user taps. The
 * request starts in onCreate and fills the adapter on success. A tap marks the row, passes the
 * item to the listener if one was given, and closes the popup. The popup shares its layout with
 * the field-scope popup and reuses rv_field_scope.
 */
package com.bridelor.univcube.ui.teacher.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bridelor.univcube.R;
import com.bridelor.univcube.base.PageBean;
import com.bridelor.univcube.bean.ExpendBean;
import com.bridelor.univcube.network.ApiManager;
import com.bridelor.univcube.network.BaseObserver;
import com.bridelor.univcube.network.RxTransformer;
import com.bridelor.univcube.ui.teacher.adapter.SchoolTypeAdapter;
import com.bridelor.univcube.util.PixelUtilsKt;
import com.bridelor.univcube.util.ToastUtil;
import com.bridelor.univcube.widget.MyItemDecoration;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class SchoolTypePopupView extends PartShadowPopupView {
    private SchoolTypeAdapter mAdapter;
    private PopupWindowExpendListener listener;
    /**
     * The path handed to basicList; the popup requests nothing else.
     */
    private String url;

    public SchoolTypePopupView(Context context, String url, PopupWindowExpendListener listener) {
        super(context);
        this.listener = listener;
        this.url = url ;
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_field_scope;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView recyclerView = findViewById(R.id.rv_field_scope);

        mAdapter = new SchoolTypeAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mAdapter.setPosition(position);
                if(null!=listener)
                    listener.onPopupWindowListener(mAdapter.getItem(position));
                // Closes the popup even when no listener was set.
                dismiss();
            }
        });

        recyclerView.addItemDecoration(new MyItemDecoration((int) PixelUtilsKt.dp2px(16),0,0,0,true,0,0));

        // The list has no rows until this reply arrives.
        ApiManager.getInstance().SeviceApi().basicList(url)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<PageBean<ExpendBean>>() {
                    @Override
                    public void onSuccess(PageBean<ExpendBean> pageBean) {
                        // Replaces any rows the adapter held with the page's list.
                        mAdapter.setNewInstance(pageBean.getList());
                    }

                    // A failed request leaves the list empty and shows the error message.
                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtil.showTextToast(getContext(), e.getMessage());
                    }
                });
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
