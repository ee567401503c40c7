/*
 * Lets bound clients get the service's application Context.
 */
package app.main.download.contract;

import android.content.Context;

/**
 * What the download service offers to the clients bound to it.
 */
public interface ApkServiceContract {
    Context getApplicationContext();
}
