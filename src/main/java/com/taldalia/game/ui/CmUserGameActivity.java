/*
 * Shows a vertical list of games from a presenter and starts the game the user taps. initData
 * enters the game helper and attaches a UserGamePresenter to this activity. The presenter's
 * callbacks (showLoadingView, showGames, showError) drive a DataLoadingView that also serves as
 * the adapter's empty view. The helper entered in initData is released in onDestroy. loadGames is
 * shared by the first load and the loading view's refresh action.
 */
package com.taldalia.game.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvero.palace.almost.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.taldalia.base.BaseActivity;
import com.taldalia.base.adapter.BaseQuickAdapter;
import com.taldalia.view.layout.DataLoadingView;
import com.taldalia.view.widget.CustomTitleView;
import com.taldalia.view.widget.LinearLayoutManagerWithScrollTop;

import app.core.game.adapter.UserGameAdapter;
import app.game.helper.CmGameHelper;
import app.core.game.presenter.UserGamePresenter;
import app.game.view.GameListView;
import app.utils.DisplayUtils;
import app.resources.GameSdk;

import java.util.List;

public class CmUserGameActivity extends BaseActivity implements GameListView {
    public static final String TAG = "CmUserGameActivity";
    public UserGameAdapter adapter;
    public DataLoadingView loadingView;
    public UserGamePresenter presenter;

    @Override
    public void initData() {
        CmGameHelper.getInstance().enterCmGame();

        presenter = new UserGamePresenter();
        // The activity is attached as the GameListView before loadGames, so the load's results can
        // come back through this activity's view methods.
        presenter.attachView(this);
        loadGames();
    }

    @Override
    public void initViews() {
        CustomTitleView titleView = findViewById(R.id.title_view);
        titleView.setOnTitleClickListener(new CustomTitleView.OnTitleClickListener() {
            @Override
            public void onBackClick(View v) {
                CmUserGameActivity.this.onBackPressed();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManagerWithScrollTop(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        // The adapter starts with no data, and setUseEmpty(true) turns on the empty view that is
        // assigned further down.
        adapter = new UserGameAdapter(null);
        adapter.setUseEmpty(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The game is read from the clicked view's tag, not looked up by position. A view
                // without a GameInfo tag is ignored, and otherwise its game id is passed to
                // GameSdk to start that game.
                if (view.getTag() != null) {
                    GameInfo tag = (GameInfo) view.getTag();
                    if (tag != null) {
                        GameSdk.startGame(tag.getGameId());
                    }
                }
            }

        });
        // 设置空视图
        loadingView = new DataLoadingView(this);
        // Sized to the full screen height so that the loading, empty and error states fill the
        // list area.
        loadingView.setHeight(DisplayUtils.getScreenHeight());
        loadingView.setOnRefreshListener(new DataLoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Retrying goes through loadGames, so a refresh tapped while a load is still
                // running is dropped.
                CmUserGameActivity.this.loadGames();
            }
        });
        adapter.setEmptyView(loadingView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmgame_user);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases what enterCmGame set up in initData, so the two calls bracket the activity's
        // lifetime.
        CmGameHelper.getInstance().release();
    }

    @Override
    public void showError(int errorType, String errorMsg) {
        if (null != loadingView) {
            // An errorType of -1 is shown as the empty state with the message, and every other
            // type shows the error state.
            if (errorType == -1) {
                loadingView.showEmpty(errorMsg);
            } else {
                loadingView.showError(errorMsg);
            }
        }
    }

    public final void loadGames() {
        // Skips the call when the presenter is not created yet or a load is already in progress,
        // so repeated refresh taps don't start parallel loads.
        if (presenter != null && !presenter.isLoading()) {
            presenter.loadData();
        }
    }

    @Override
    public void showLoadingView() {
        if (null != loadingView) {
            loadingView.showLoading();
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showGames(List<GameInfo> games) {
        if (null != loadingView) {
            // The loading view is hidden before the list is handed to the adapter.
            loadingView.hide();
        }
        if (null != adapter) {
            adapter.setNewData(games);
        }

    }

    @Override
    public void complete() {

    }

}
