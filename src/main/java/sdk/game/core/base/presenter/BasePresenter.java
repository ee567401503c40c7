/*
 * Base for per-cube presenters, which hold their view for life. BaseViewHolder sets the tab id
 * before every bind call, so bind may read getTabId.
 */
package sdk.game.core.base.presenter;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

import sdk.game.core.cube.CubeView;

/** Fills one cube's view with its data, for the tab the cube belongs to. */
public abstract class BasePresenter<V extends CubeView> {
    private final V view;
    private String tabId;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public abstract void bind(CubeLayoutInfo cube, int position);
}
