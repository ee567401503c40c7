/*
 * Display calls the presenter makes: showTitle for the card heading and showGames for the games in
 * rank order.
 */
package d.c.a.k0.rankcard;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import sdk.game.core.cube.CubeView;

import java.util.List;

public interface RankCardView extends CubeView {
    void showGames(List<GameInfo> gameInfos);
    void showTitle(String title);
}
