/*
 * Describes one cube type to CubeAdapter. matches picks the cubes this factory shows, getLayoutRes
 * gives the layout inflated for them, and createViewHolder wraps that view.
 */
package sdk.game.core.base.list.factory;

import android.view.View;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

import sdk.game.core.cube.CubeAdapter;
import sdk.game.core.data.holder.BaseViewHolder;

/** Makes the holders of one cube type for a CubeAdapter. */
public abstract class CubeHolderFactory<VH extends BaseViewHolder<?>> {
    protected final CubeAdapter adapter;

    public CubeHolderFactory(CubeAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract int getLayoutRes();

    public abstract VH createViewHolder(View itemView);

    public abstract boolean matches(CubeLayoutInfo cube, int position);
}
