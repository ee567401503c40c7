/*
 * Screen contract for a game list, fed the GameInfo list, an error code with message, or a loading
 * state.
 */
package app.game.view;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import app.base.BaseView;

import java.util.List;

public interface GameListView extends BaseView {
    void showGames(List<GameInfo> data);

    void showError(int code,String msg);

    void showLoadingView();
}
