/*
 * A drop-down popup with two lists: parent categories, loaded when the popup opens, and the
 * children of whichever parent the user taps. type picks the endpoint for both levels. A parent
 * tap marks that row and loads its children, cancelling any children request still running. A
 * child tap marks the row and, when a listener was given, passes the item on and closes the popup.
 * childDisposable is the only state shared between request calls.
 */
package com.bridelor.univcube.ui.teacher.popup;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.R;
import com.bridelor.univcube.base.PageBean;
import com.bridelor.univcube.bean.ExpendBean;
import com.bridelor.univcube.network.ApiManager;
import com.bridelor.univcube.network.BaseObserver;
import com.bridelor.univcube.network.RxTransformer;
import com.bridelor.univcube.ui.teacher.adapter.FilterChildAdapter;
import com.bridelor.univcube.ui.teacher.adapter.FilterParentAdapter;
import com.bridelor.univcube.util.ToastUtil;
import com.lxj.xpopup.impl.PartShadowPopupView;

import io.reactivex.rxjava3.disposables.Disposable;

public class DoubleFilterPopupView extends PartShadowPopupView {
    private FilterParentAdapter mAdapter;
    private FilterChildAdapter mAdapterChild;
    /**
     * 0 selects the science list and 1 the specialty list; any other value leaves the URL empty.
     */
    private int type;
    /**
     * Null when the popup is built with the two-argument constructor; then a child tap only moves
     * the selection and the popup stays open.
     */
    private PopupWindowExpendListener listener;
    // the children request in flight; tapping another parent cancels it
    private Disposable childDisposable;

    public DoubleFilterPopupView(Context context, int type, PopupWindowExpendListener listener) {
        super(context);
        this.type = type ;
        this.listener = listener;
    }

    public DoubleFilterPopupView(Context context,int type) {
        super(context);
        this.type = type ;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_double_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView recyclerView = findViewById(R.id.rv_filter_parent);
        RecyclerView recyclerViewChild = findViewById(R.id.rv_filter_child);
        mAdapter = new FilterParentAdapter();
        mAdapterChild = new FilterChildAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerViewChild.setAdapter(mAdapterChild);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setPosition(position);
            // Loads this parent's children into the second list and leaves the parent list as it
            // is.
            request(mAdapter.getData().get(position).getId());
        });

        mAdapterChild.setOnItemClickListener((adapter, view, position) -> {
            mAdapterChild.setPosition(position);
            if(null!=listener){
                listener.onPopupWindowListener(mAdapterChild.getItem(position));
                dismiss();
            }
        });

        // The first load has no parent id, so it fills the parent list.
        request();
    }

    private void request() {
        request(null);
    }

    // without a parent id the parent list is loaded, otherwise the children of that parent
    private void request(String parentId) {
        String url = "";
        // The parent and child loads use the same URL; only parentId tells them apart.
        switch (type){
            case 0:
                url = "/getScienceList";
                break;
            case 1:
                url = "/getSpecialtyList";
                break;
        }
        ApiManager.getInstance().SeviceApi().ScienceList(url,parentId)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<PageBean<ExpendBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only children requests are tracked. If the user taps parent A and then B
                        // before A's reply arrives, A's request is disposed here, so A's late
                        // reply cannot replace B's children.
                        if (!TextUtils.isEmpty(parentId)) {
                            if (childDisposable != null) {
                                childDisposable.dispose();
                            }
                            childDisposable = d;
                        }
                    }

                    @Override
                    public void onSuccess(PageBean<ExpendBean> pageBean) {
                        // A null or empty parentId means this was the parent load.
                        if(TextUtils.isEmpty(parentId)){
                            mAdapter.setNewInstance(pageBean.getList());
                        }else{
                            mAdapterChild.setNewInstance(pageBean.getList());
                        }
                    }

                    // A failure shows its message; a failed children request empties the child
                    // list, so no child of the previously tapped parent can be chosen.
                    @Override
                    public void onFailure(Throwable e) {
                        if (!TextUtils.isEmpty(parentId)) {
                            mAdapterChild.setNewInstance(null);
                        }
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
