/*
 * Long-running service that hands one ApkDownloadBinder to bound clients. For as long as it
 * exists, it listens for package and install broadcasts through an ApkDownLoadReceiver registered
 * in onCreate and unregistered in onDestroy. The binder is built lazily on the first bind and
 * dropped on unbind, so the next bind gets a fresh one.
 */
package com.taldalia.download.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import app.main.download.contract.ApkServiceContract;
import app.main.download.binder.ApkDownloadBinder;

/**
 * @name ApkDownloadService
 * @package com.taldalia.download.service
 */
public class ApkDownloadService extends Service implements ApkServiceContract {
    public ApkDownloadBinder binder;
    public ApkDownLoadReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        if (binder == null) {
            binder = new ApkDownloadBinder(this);
        }
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //启动监听
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);    //添加
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);  //卸载
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED); //替换
        intentFilter.addAction("com.lelezhuan.intent.action.install.apk"); //安装apk

        // Setting a data scheme matches the system package broadcasts, whose data is a package:
        // URI, but it also means an intent with the custom install action matches only if it
        // carries a package: URI too.
        intentFilter.addDataScheme("package");
        receiver = new ApkDownLoadReceiver();
        registerReceiver(receiver, intentFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and so re-registers the receiver.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after unregistering keeps a later call from unregistering the same
        // receiver again, which Android rejects with an IllegalArgumentException.
        if (null != receiver) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Service's default onUnbind returns false, so onRebind is not used and the next onBind
        // builds a new binder.
        binder = null;
        return super.onUnbind(intent);
    }
}
