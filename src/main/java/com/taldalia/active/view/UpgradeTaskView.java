/*
 * Shows the upgrade task as one text: the target package name formatted into part_upgrade_task, on
 * a background resource chosen by the caller.
 */
package com.taldalia.active.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selvero.palace.almost.R;
import com.taldalia.active.bean.PartJobIndexBean;

/** The "upgrade to unlock" task: names the app to install, on the given background. */
public class UpgradeTaskView extends TextView {

    public UpgradeTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PartJobIndexBean.UpgradeBean bean, int bgResId) {
        setBackgroundResource(bgResId);
        // bean must be non-null, because its package name is read directly.
        setText(getContext().getString(R.string.part_upgrade_task, bean.getTo_package_name()));
    }
}
