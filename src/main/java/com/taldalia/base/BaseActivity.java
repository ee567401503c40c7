/*
 * Gives the app's full screens a one-time init sequence and a shared progress dialog. The
 * initialized flag keeps initBase, initViews and initData from running again if onPostCreate comes
 * a second time on the same instance. One ProgressDialog is created on first use and reused, and
 * onDestroy closes it so it does not outlive the window. showErrorView, complete, onReload and
 * initBase are empty hooks for subclasses.
 */
package com.taldalia.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's full screens. initBase, initViews and initData run once, after the
 * subclass's onCreate has set its content view and before onResume.
 */
public abstract class BaseActivity extends FragmentActivity {
    private boolean initialized;
    private ProgressDialog progressDialog;
    public boolean swipeBackEnable = true;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!initialized) {
            initialized = true;
            initBase();
            initViews();
            initData();
        }
    }

    public void initBase() {
    }

    public abstract void initViews();

    public abstract void initData();

    public Context getContext() {
        return this;
    }

    public void showErrorView() {
    }

    public void complete() {
    }

    /** Called to load the screen's data again; subclasses that can reload override it. */
    public void onReload() {
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public void showProgressDialog(String msg) {
        showProgressDialog(msg, false);
    }

    public void showProgressDialog(String msg, boolean cancelable) {
        // A finishing activity's window may already be going away, so no dialog is shown in that
        // case.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void closeProgressDialog() {
        // The isShowing check makes a second close, or a close before any show, do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        closeProgressDialog();
        super.onDestroy();
    }
}
