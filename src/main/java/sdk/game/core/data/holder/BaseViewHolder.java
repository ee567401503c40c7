/*
 * Ties a RecyclerView holder to one presenter, made lazily on the first bind and reused when the
 * holder is recycled. Each bind first pushes the adapter's tab id, then the cube. unbind does
 * nothing unless a subclass overrides it.
 */
package sdk.game.core.data.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

import sdk.game.core.base.presenter.BasePresenter;
import sdk.game.core.cube.CubeAdapter;

/** A cube's holder; its presenter is made on the first bind and bound at once on each bind. */
public abstract class BaseViewHolder<P extends BasePresenter<?>> extends RecyclerView.ViewHolder {
    private P presenter;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract P createPresenter();

    public void bind(CubeLayoutInfo info, CubeAdapter adapter, int position) {
        if (presenter == null) {
            presenter = createPresenter();
        }
        presenter.setTabId(adapter.getTabId());
        presenter.bind(info, position);
    }

    public void unbind() {
    }
}
