/*
 * Base screen template: onCreate sets the layout from getContentViewRsId, then calls init.
 * initView and setListeners are not called here; a subclass calls them from init, as
 * CommonWebviewActivity does.
 */
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.os.Bundle;

/** The SDK's screens: the content view is set and init() has run when onCreate returns. */
public abstract class BaseActivity extends Activity {
    protected final String TAG = getClass().getSimpleName();

    public abstract int getContentViewRsId();

    public abstract void init();

    public abstract void initView();

    public abstract void setListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewRsId());
        init();
    }
}
