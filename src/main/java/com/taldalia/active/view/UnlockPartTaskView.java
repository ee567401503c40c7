/*
 * Builds a vertical list of 44dp text rows in code. Each interception-ad task gets a row whose
 * click opens its jump_url through Router, followed by a refresh row that calls the listener.
 * Every setTaskData call first removes all rows, so the view always mirrors the last bean given.
 * The refresh row is added even when the bean or its list is null, so the user can always ask for
 * tasks again.
 */
package com.taldalia.active.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvero.palace.almost.R;
import com.taldalia.active.bean.PartJobIndexBean;

import app.common.route.Router;
import app.common.util.UiUtils;

/**
 * The interception-ad tasks that unlock the part job: one row per task, which opens its link, and
 * a 44dp refresh row at the bottom, which asks the listener for fresh tasks.
 */
public class UnlockPartTaskView extends LinearLayout {
    private TaskListener listener;

    public interface TaskListener {
        void onTask();
    }

    public UnlockPartTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTaskLinsenter(TaskListener listener) {
        this.listener = listener;
    }

    public void setData(PartJobIndexBean.InterceptionAdBean bean, String source) {
        setTaskData(bean);
    }

    public void setTaskData(PartJobIndexBean.InterceptionAdBean bean) {
        removeAllViews();
        if (bean != null && bean.getList() != null) {
            // task is final so each click handler keeps its own entry. A null title just shows an
            // empty row.
            for (final PartJobIndexBean.ListBean task : bean.getList()) {
                row(task.getTitle()).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.jump(task.getJump_url());
                    }
                });
            }
        }
        TextView refresh = row(getContext().getString(R.string.part_refresh_tasks));
        // A fixed id lets other code find the refresh row by findViewById. It is set after every
        // rebuild because the row is a new view each time.
        refresh.setId(R.id.unlock_task_refresh);
        refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTask();
                }
            }
        });
    }

    private TextView row(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        row.setPadding(UiUtils.dp2px(16f), 0, UiUtils.dp2px(16f), 0);
        // Rows fill the width at a fixed 44dp height, with 16dp of padding on each side.
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(44f)));
        return row;
    }
}
