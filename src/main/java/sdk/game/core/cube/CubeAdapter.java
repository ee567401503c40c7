/*
 * Shows a tab's cubes in a RecyclerView by delegating each cube to a CubeHolderFactory. A cube's
 * view type is the index of the first factory whose matches accepts it, so onCreateViewHolder can
 * find that factory again. Binding and recycling go to BaseViewHolder's bind and unbind.
 */
package sdk.game.core.cube;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

import java.util.ArrayList;
import java.util.List;

import d.c.a.k0.rankcard.RankCardHolderFactory;
import sdk.game.core.base.list.factory.CubeHolderFactory;
import sdk.game.core.data.holder.BaseViewHolder;

/** The cubes of one tab; each cube is shown by the first holder factory that matches it. */
public class CubeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String tabId;
    private final List<CubeLayoutInfo> cubes = new ArrayList<>();
    /**
     * Filled only in the constructor, so each index stays a stable view type. Registration order
     * decides which factory wins when several match.
     */
    private final List<CubeHolderFactory<?>> factories = new ArrayList<>();

    public CubeAdapter(String tabId) {
        this.tabId = tabId;
        factories.add(new RankCardHolderFactory(this));
    }

    public String getTabId() {
        return tabId;
    }

    public void setCubes(List<CubeLayoutInfo> list) {
        // The list is copied, so later changes to the caller's list show only after another
        // setCubes.
        cubes.clear();
        if (list != null) {
            cubes.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < factories.size(); i++) {
            if (factories.get(i).matches(cubes.get(position), position)) {
                return i;
            }
        }
        // No factory matched: -1 marks a cube this adapter cannot show.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < 0) {
            // A cube type this SDK cannot show takes no room.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
        CubeHolderFactory<?> factory = factories.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(factory.getLayoutRes(), parent, false);
        return factory.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips the empty placeholder holder, which is not a BaseViewHolder.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<?>) holder).bind(cubes.get(position), this, position);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<?>) holder).unbind();
        }
    }

    @Override
    public int getItemCount() {
        return cubes.size();
    }
}
