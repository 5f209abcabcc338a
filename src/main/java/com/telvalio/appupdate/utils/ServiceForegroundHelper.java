/*
 * Starts a service and puts it in the foreground, following the Android 8.0 (O) rule that a
 * service launched with startForegroundService must then call startForeground. startService picks
 * the call by SDK level. The started service then calls startForeground(Service), which makes the
 * silent "appUpdate" channel if needed, posts a blank notification and launches InnerService.
 * InnerService posts under the same channel and notification ID, stops itself at once and removes
 * its notification on destroy. Below O, startForeground(Service) does nothing.
 */
package com.telvalio.appupdate.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

/**
 * Service前台处理辅助类
 *
 */
public class ServiceForegroundHelper {
    
    private static final String NOTIFICATION_CHANNEL_ID = "appUpdate";
    private static final String NOTIFICATION_CHANNEL_NAME = "其它";
    /**
     * Used by both the outer service and InnerService, so both post to the same notification slot.
     */
    private static final int FOREGROUND_SERVICE_NOTIFICATION_ID = -37201;
    
    /**
     * 启动Service
     *
     * @param context 上下文
     * @param service 要启动的Service
     */
    public static void startService(Context context, Intent service) {
        // A null context or intent is ignored without any error.
        if (context == null || service == null) {
            return;
        }
        
        try {
            // From Android O the started service is expected to call startForeground soon after,
            // normally through startForeground(Service) below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(service);
            } else {
                context.startService(service);
            }
        } catch (Throwable e) {
            /**
             * 某些 OPPO 系统在后台不允许启动服务
             */
            Log.e("ServiceForegroundHelper", "oppo background service bug");
        }
    }
    
    /**
     * Meant to be called by the service that startService launched; a null service or an SDK below
     * O does nothing, and any failure is printed rather than thrown.
     */
    public static void startForeground(Service s) {
        if (s == null) {
            return;
        }
        
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) s.getSystemService(Context.NOTIFICATION_SERVICE);
                // The channel is created only on the first call, and later calls reuse it, so
                // changes to its settings here do not reach an existing channel.
                NotificationChannel channel = manager.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
                if (channel == null) {
                    // Minimum importance with no sound keeps the notification quiet.
                    channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN);
                    channel.setSound(null, null);
                    manager.createNotificationChannel(channel);
                }
                s.startForeground(FOREGROUND_SERVICE_NOTIFICATION_ID, new Notification.Builder(s.getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                        .setContentTitle("")
                        .setContentText("")
                        .build());
                // Started only after this service is in the foreground; InnerService posts under
                // the same ID and clears it when it is destroyed.
                s.startService(new Intent(s, InnerService.class));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 内部Service，用于去除前台Service通知
     */
    public static class InnerService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
        
        @Override
        public void onCreate() {
            super.onCreate();
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    NotificationChannel channel = manager.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
                    // Repeats the channel setup from startForeground(Service), because
                    // InnerService makes its own foreground call.
                    if (null == channel) {
                        channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN);
                        channel.setSound(null, null);
                        manager.createNotificationChannel(channel);
                    }
                    // Any failure here is swallowed, so stopSelf below is still reached.
                    startForeground(FOREGROUND_SERVICE_NOTIFICATION_ID, new Notification.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                            .setContentTitle("")
                            .setContentText("")
                            .build());
                }
            } catch (Throwable ignored) {
            }
            // Stops the service straight after it enters the foreground, which leads to onDestroy.
            stopSelf();
        }
        
        @Override
        public void onDestroy() {
            // Passing true removes the notification posted under the shared ID.
            stopForeground(true);
            super.onDestroy();
        }
    }
    
}
