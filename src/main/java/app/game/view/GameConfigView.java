/*
 * Screen contract for the game tab configuration, fed either a loaded config, an error code with
 * message, or a loading state.
 */
package app.game.view;

import com.taldalia.game.bean.GameTabsConfig;

import app.base.BaseView;

public interface GameConfigView extends BaseView {
    void showConfigs(GameTabsConfig config);

    void showError(int code,String msg);

    void showLoadingView();
}
