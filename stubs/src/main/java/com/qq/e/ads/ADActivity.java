/* Stand-in for the Tencent GDT (优量汇) ad SDK's ad screen; the app only recognises it. */
package com.qq.e.ads;

import android.app.Activity;

public class ADActivity extends Activity {
}
