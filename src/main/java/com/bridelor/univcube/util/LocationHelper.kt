/*
 * Gets one location fix from the Baidu location client. Building the helper starts the client, and
 * the first callback unregisters and stops it, passing any non-null fix on. It stops the client on
 * ON_DESTROY only if the caller registers it as a lifecycle observer.
 */
package com.bridelor.univcube.util

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

/**
 * The callback defaults to a no-op, so the fix is dropped unless a callback is given.
 */
class LocationHelper(val context: Context, var callback:(BDLocation)->Unit ={_->}) :BDAbstractLocationListener(),LifecycleObserver{

    private var mLocationClient: LocationClient? =null//声明LocationClient类

    init {
        mLocationClient = LocationClient(context)
        mLocationClient= LocationClient(context)
        val mOption = LocationClientOption()
        mOption.isOpenGps = true // 打开gps
        mOption.coorType = "bd09ll" // 设置坐标类型
        mOption.setIsNeedAddress(true)
        // A 1000 ms scan span asks for repeated fixes, but only the first is used, because
        // onReceiveLocation stops the client.
        mOption.scanSpan = 1000
        mLocationClient?.setLocOption(mOption)

        mLocationClient?.registerLocationListener(this)//注册监听函数
        mLocationClient?.start()
    }

    // The client is stopped and cleared before the null check, so a null result also ends locating
    // and no callback is made.
    override fun onReceiveLocation(location: BDLocation?) {
        //取消注册定位
        mLocationClient?.unRegisterLocationListener(this)
        //停止定位
        mLocationClient?.stop()
        mLocationClient = null
        if (location==null) return
        callback.invoke(location)
    }


    // After a fix has arrived the client is already null, so this does nothing.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy(){
        mLocationClient?.stop()
    }
}
