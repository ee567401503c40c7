/*
 * Lists the rank card's games from fourth place down. setGames copies a list and refreshes all
 * rows. Each bind fills a row with name, tags, slogan and rank number, and registers a visibility
 * listener that loads the icon only once the row is on screen. onViewRecycled unregisters that
 * listener and clears the icon, so a recycled row neither loads an icon for its old game nor shows
 * the old picture.
 */
package d.c.a.k0.rankcard.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.cmgame.cube.rankcard.reportview.RankCardReportLayout;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import app.resources.DrawableRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.game.sdk.view.image.ImageLoader;
import com.cmcm.cmgame.report.ReportHelper;
import game.sdk.core.util.ClickHelper;
import sdk.game.core.util.ViewUtils;
import sdk.game.core.visibility.VisibilityWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RankCardAdapter extends RecyclerView.Adapter<RankCardAdapter.RankItemViewHolder> {
    public ArrayList<GameInfo> games = new ArrayList<>();
    public String tabId;
    public String templateId;

    @Override
    public void onViewRecycled(@NonNull RankItemViewHolder holder) {
        super.onViewRecycled(holder);
        holder.recycle();
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    @Override
    public void onBindViewHolder(@NonNull RankItemViewHolder holder, int position) {
        // getItemCount is passed so the row can tell whether it is the last one.
        holder.bind(games.get(position), position, tabId, templateId, getItemCount());
    }

    public void setGames(List<GameInfo> games) {
        // A null list keeps the current rows; an empty one clears them.
        if (games == null) {
            return;
        }

        this.games.clear();
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    @NonNull
    @Override
    public RankItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutRes.cmgame_sdk_ranking_adapter_item, parent, false);
        return new RankItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public static class RankItemViewHolder extends RecyclerView.ViewHolder {
        public final View dividerView;
        public RankCardReportLayout rankLayout;
        public TextView rankNumView;
        public ImageView iconView;
        public TextView titleView;
        public TextView tagView;
        public TextView descView;
        public GameInfo gameInfo;
        /**
         * Stays true until the icon for the bound game has been requested; bind and recycle set it
         * back to true.
         */
        public boolean needsIconLoad = true;
        public VisibilityWatcher.VisibilityListener visibilityListener = new VisibilityWatcher.VisibilityListener() {
            @Override
            public void onVisibilityChanged() {
                // Each guard returns early, so the icon is requested only for a bound row that
                // still needs it and is visible on screen.
                if (iconView == null) {
                    return;
                }

                if (gameInfo == null) {
                    return;
                }

                if (!needsIconLoad) {
                    return;
                }

                if (!ViewUtils.isVisibleOnScreen(itemView)) {
                    return;
                }

                // Cleared before loading, so later visibility events for the same game do not
                // request the icon again.
                needsIconLoad = false;
                ImageLoader.loadImage(iconView.getContext(), gameInfo.getIconUrlSquare(), iconView);
            }
        };

        public RankItemViewHolder(@NonNull View itemView) {
            super(itemView);

            rankLayout = itemView.findViewById(IdRes.root_view);
            rankNumView = itemView.findViewById(IdRes.cmgame_sdk_rank_adapter_item_ranking_num);
            iconView = itemView.findViewById(IdRes.cmgame_sdk_rank_adapter_item_game_icon_img);
            titleView = itemView.findViewById(IdRes.cmgame_sdk_rank_adapter_item_game_title_tv);
            tagView = itemView.findViewById(IdRes.cmgame_sdk_rank_adapter_item_game_tag_tv);
            descView = itemView.findViewById(IdRes.cmgame_sdk_rank_adapter_item_game_desc_tv);
            dividerView = itemView.findViewById(IdRes.cmgame_sdk_rank_adapter_item_divide_line);
        }

        public void recycle() {
            unregisterVisibility();
            // Clearing the bitmap keeps the old game's icon from showing when the row is reused.
            iconView.setImageBitmap(null);
            needsIconLoad = true;
        }

        public final void unregisterVisibility() {
            VisibilityWatcher.getInstance().unregister(visibilityListener);
        }

        public final void registerVisibility() {
            VisibilityWatcher.getInstance().register(visibilityListener);
        }

        public void bind(final GameInfo game, int position, final String tabId, final String templateId, int total) {
            this.gameInfo = game;
            needsIconLoad = true;

            rankLayout.setGameInfo(game);
            rankLayout.setTabId(tabId);
            rankLayout.setTemplateId(templateId);
            // The placeholder stays until the visibility listener loads the real icon.
            iconView.setImageResource(DrawableRes.cmgame_sdk_default_loading_game);
            titleView.setText(game.getName());

            StringBuilder tagBuilder = new StringBuilder();
            // Tags are joined with " | " and no trailing separator: [Puzzle, Casual] gives "Puzzle
            // | Casual", and no tags give empty text.
            for (int i = 0; i < game.getTypeTagList().size(); i++) {
                String typeTag = game.getTypeTagList().get(i);
                tagBuilder.append(typeTag);
                if (i < game.getTypeTagList().size() - 1) {
                    tagBuilder.append(" | ");
                }
            }

            int rank = position + 4; // 前面显示三个游戏了
            // Example: position 0 shows "4" and position 2 shows "6"; the default locale decides
            // which digits are used.
            String rankNum = String.format(Locale.getDefault(), "%d", rank);
            rankNumView.setText(rankNum);

            tagView.setText(tagBuilder);
            descView.setText(game.getSlogan());

            // Unlike the podium slots, this listener reports the click before starting the game
            // and has no name or fast-click check.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ReportHelper().reportClick(game.getName(), tabId, templateId);

                    ClickHelper.startGame(game, null);
                }
            });

            // Example: with three rows, only position 2 hides its divider; INVISIBLE keeps the row
            // height unchanged.
            boolean isLast = position == total - 1;
            dividerView.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);

            // Registration comes last, after gameInfo and needsIconLoad hold the new game's values
            // that the listener reads.
            registerVisibility();
        }
    }
}
