/*
 * Callback for a dialog menu item click, given AdapterView's standard click arguments.
 */
package com.norlatra.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * 对话框-菜单点击事件监听
 */
public interface OnOperItemClickL {

    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
