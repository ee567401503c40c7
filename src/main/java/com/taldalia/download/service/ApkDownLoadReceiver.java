/*
 * Handles two kinds of broadcasts delivered through ApkDownloadService's runtime registration. The
 * custom install action carries a package name and an APK path: a file that passes
 * ApkInstaller.checkApk is installed, and anything else falls back to
 * ApkInstallManager.refreshDownload for that package. The system package added and replaced
 * broadcasts refresh that package's download state, and the added broadcast is also reported to
 * PackageTracker.
 */
package com.taldalia.download.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.main.apps.tracker.PackageTracker;
import app.main.download.manager.ApkInstallManager;
import app.main.download.manager.ApkInstaller;

import java.io.File;

/**
 * @name ApkDownLoadReceiver
 * @package com.taldalia.download.service
 */
public class ApkDownLoadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without an action are dropped here, so the equals calls below never run on a
        // null action.
        if (null == intent || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        String action = intent.getAction();
        //自定义事件 拉起安装
        if (action.equals("com.lelezhuan.intent.action.install.apk")) {
            String packageName = intent.getStringExtra("package_name");
            String path = intent.getStringExtra("file_path");
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                // Installing needs a regular file and a positive checkApk result; zero or a
                // negative result takes the refreshDownload path, with a package name that is null
                // if the extra was absent.
                if (file.isFile() && ApkInstaller.getInstance().checkApk(context.getApplicationContext(), file) > 0) {
                    ApkInstaller.getInstance().install(context, file);
                } else {
                    ApkInstallManager.getInstance().refreshDownload(packageName);
                }
            } else {
                ApkInstallManager.getInstance().refreshDownload(packageName);
            }
            return;
        }

        //系统广播
        if (null != intent.getData()) {
            // The scheme-specific part of a package: URI is the bare package name, e.g.
            // package:com.example.app gives com.example.app; an empty value skips all three system
            // cases.
            if (!TextUtils.isEmpty(intent.getData().getSchemeSpecificPart())) {
                if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    PackageTracker.getInstance().onPackageAdded(packageName);
                    ApkInstallManager.getInstance().refreshDownload(packageName);
                } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
                    intent.getData().getSchemeSpecificPart();
                } else if (action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    ApkInstallManager.getInstance().refreshDownload(packageName);
                }
            }
        }
    }
}
