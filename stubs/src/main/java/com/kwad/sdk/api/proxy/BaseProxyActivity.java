/* Stand-in for the Kuaishou (快手) ad SDK's ad screen; the app only recognises it. */
package com.kwad.sdk.api.proxy;

import android.app.Activity;

public class BaseProxyActivity extends Activity {
}
