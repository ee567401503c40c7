/*
 * Home-tab view of the SDK. inflate builds a list with a CubeAdapter and reports visibility
 * changes to VisibilityWatcher after every layout and scroll. It asks CubeDataManager for the home
 * tab. When the data arrives, it fills the adapter, tells CmGameSdk the list is ready, then shows
 * the first allowed pop-up through MagicDialogManager.
 */
package com.cmcm.cmgame;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import com.cmcm.cmgame.magicdialog.bean.PopItemBean;

import java.util.List;

import app.resources.MagicDialogManager;
import d.c.a.CmGameSdk;
import game.sdk.core.R;
import sdk.game.core.cube.CubeAdapter;
import sdk.game.core.data.layout.CubeDataManager;
import sdk.game.core.visibility.VisibilityWatcher;

/** The SDK's home view: the cubes of the home tab from the game platform, and its pop-up dialog. */
public class GameView extends FrameLayout {

    /**
     * One key for both the adapter's tab and the data request, so the two stay in step.
     */
    public static final String TAB_HOME = "home";

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the view; the activity also hosts the pop-up dialog. */
    public void inflate(final Activity activity) {
        // Attaching to this view lets the list be found by findViewById on the view itself just
        // below.
        LayoutInflater.from(activity).inflate(R.layout.cmgame_sdk_view_game, this, true);
        RecyclerView list = findViewById(R.id.cmgame_sdk_cube_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        final CubeAdapter adapter = new CubeAdapter(TAB_HOME);
        list.setAdapter(adapter);
        // Rows load their icons when they become visible: after each layout and each scroll.
        list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                VisibilityWatcher.getInstance().notifyVisibilityChanged();
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                VisibilityWatcher.getInstance().notifyVisibilityChanged();
            }
        });
        CubeDataManager.getInstance().load(TAB_HOME, new CubeDataManager.Callback() {
            @Override
            public void onLoaded(List<CubeLayoutInfo> cubes, List<PopItemBean> popups) {
                adapter.setCubes(cubes);
                CmGameSdk.onGameListReady();
                // The adapter update and the ready signal still run for a finishing activity; only
                // the dialog is skipped, since its window may be on its way out.
                if (!activity.isFinishing()) {
                    MagicDialogManager.getInstance().show(activity, popups);
                }
            }
        });
    }
}
