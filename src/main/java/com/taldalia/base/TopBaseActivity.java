package com.taldalia.base;

import android.app.Activity;

/**
 * Base of the dialog-styled screens shown on top of the game and ad screens (started with
 * FLAG_ACTIVITY_NEW_TASK; a repeated start arrives in onNewIntent).
 */
public class TopBaseActivity extends Activity {
}
