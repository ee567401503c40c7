/*
 * Lets the cube list show rank cards: for each cube it matches, it supplies the rank item layout
 * and wraps the inflated view in a RankCardViewHolder.
 */
package d.c.a.k0.rankcard;

import android.view.View;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

import app.resources.LayoutRes;
import sdk.game.core.base.list.factory.CubeHolderFactory;
import sdk.game.core.cube.CubeAdapter;

public class RankCardHolderFactory extends CubeHolderFactory<RankCardViewHolder> {

    public RankCardHolderFactory(CubeAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes.cmgame_sdk_item_view_rank;
    }

    @Override
    public RankCardViewHolder createViewHolder(View view) {
        return new RankCardViewHolder(view);
    }

    @Override
    public boolean matches(CubeLayoutInfo cube, int position) {
        // Only the view type decides here; position is ignored, and a null view never matches.
        return "ranking".equals(cube.getView());
    }
}
