/*
 * Singleton that walks the pop-up items in list order and asks InterceptChain about each one
 * through a pooled info object. It shows the first item let through in a new MagicDialog. Its
 * counters live in NumberUtils under keys from DialogPrefKeys.
 */
package app.resources;

import android.app.Activity;

import com.cmcm.cmgame.magicdialog.bean.PopItemBean;

import java.util.List;

import app.game.sdk.util.NumberUtils;

/**
 * Shows the game platform's pop-up items: the first one the rule chain lets through, then records
 * its show count and last-show time; a click is recorded under the clicked key.
 */
public class MagicDialogManager {
    private static final MagicDialogManager INSTANCE = new MagicDialogManager();

    public static MagicDialogManager getInstance() {
        return INSTANCE;
    }

    /** Returns the dialog shown, or null when every item was blocked. */
    public MagicDialog show(Activity activity, List<PopItemBean> items) {
        if (items == null) {
            return null;
        }
        for (PopItemBean item : items) {
            PooledDialogInfo info = PooledDialogInfo.obtain().setItem(item);
            boolean blocked = InterceptChain.shouldIntercept(info);
            // The pooled info is returned before the result is used, so nothing after this line
            // may read it; the item is kept in its own variable.
            info.recycle();
            if (!blocked) {
                MagicDialog dialog = new MagicDialog(activity);
                dialog.showItem(item);
                String id = item.getPopups_id();
                // Read with default 0, so the first show stores 1 and the third stores 3.
                NumberUtils.putInt(DialogPrefKeys.showCountKey(id), NumberUtils.getInt(DialogPrefKeys.showCountKey(id), 0) + 1);
                NumberUtils.putLong(DialogPrefKeys.lastShowKey(id), System.currentTimeMillis());
                return dialog;
            }
        }
        return null;
    }

    public void onDialogClicked(String popupsId) {
        NumberUtils.putBoolean(DialogPrefKeys.clickedKey(popupsId), true);
    }
}
