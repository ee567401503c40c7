/*
 * A client bound to the download service that receives this Binder reaches the service through its
 * final field.
 */
package app.main.download.binder;

import android.os.Binder;

import app.main.download.contract.ApkServiceContract;

/**
 * The local binder that hands the bound client the download service.
 */
public class ApkDownloadBinder extends Binder {
    public final ApkServiceContract service;

    public ApkDownloadBinder(ApkServiceContract service) {
        this.service = service;
    }
}
