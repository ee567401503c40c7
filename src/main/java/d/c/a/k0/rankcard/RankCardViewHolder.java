/*
 * Shows a rank card: a title, three podium slots for the first three games, and a non-scrolling
 * list for the rest. The constructor finds all views and creates one RankCardAdapter, which is
 * reused on every bind. bind stores the tab and template ids and reattaches the adapter. showGames
 * copies the games and runs refreshRanking, which fills the slots and the adapter. Clicking a slot
 * starts its game and reports the click with the stored ids.
 */
package d.c.a.k0.rankcard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcm.cmgame.cube.rankcard.reportview.RankCardReportLayout;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import app.resources.DrawableRes;
import app.resources.IdRes;
import app.resources.StringRes;
import app.game.sdk.view.image.ImageLoader;
import sdk.game.core.cube.CubeAdapter;
import d.c.a.k0.rankcard.adapter.RankCardAdapter;
import sdk.game.core.data.holder.BaseViewHolder;
import com.cmcm.cmgame.report.ReportHelper;
import game.sdk.core.util.ClickHelper;
import game.sdk.core.util.CollectionUtils;
import app.game.sdk.util.NumberUtils;
import app.game.sdk.util.RandomUtils;

import java.util.ArrayList;
import java.util.List;

public class RankCardViewHolder extends BaseViewHolder<RankCardPresenter> implements RankCardView {
    public TextView secondOnlineNumView;
    public TextView firstOnlineNumView;
    public TextView thirdOnlineNumView;
    public RankCardReportLayout secondItemLayout;
    public RankCardReportLayout firstItemLayout;
    public RankCardReportLayout thirdItemLayout;
    public ImageView secondIcon;
    public ImageView firstIcon;
    public ImageView thirdIcon;
    public TextView secondNameView;
    public TextView firstNameView;
    public TextView thirdNameView;
    public TextView titleView;
    public RecyclerView rankingRecycler;
    public RankCardAdapter adapter;
    /**
     * The holder's own copy of the games; showGames replaces its contents rather than keeping the
     * presenter's list.
     */
    public List<GameInfo> games = new ArrayList<>();
    public String tabId;
    public String templateId;

    public RankCardViewHolder(@NonNull View itemView) {
        super(itemView);
        findViews();
    }

    public final void setOnlineNum(GameInfo bean, TextView textView) {
        // The count is NumberUtils.getInt of the game id, with a random
        // RandomUtils.randomInRange(10000, 20000) value as its second argument, plus
        // RandomUtils.randomInt(50). The random parts are drawn again on every refresh, so the
        // shown number can change each time.
        int globalOnlineNum = NumberUtils.getInt(bean.getGameId(), RandomUtils.randomInRange(10000, 20000)) + RandomUtils.randomInt(50);
        String format = textView.getResources().getString(StringRes.cmgame_sdk_format_online_num);
        textView.setText(String.format(format, globalOnlineNum));
    }

    @Override
    public RankCardPresenter createPresenter() {
        return new RankCardPresenter(this);
    }

    public final void reportClick(String gameName) {
        new ReportHelper().reportClick(gameName, tabId, templateId);
    }

    public final void initAdapter() {
        adapter = new RankCardAdapter();
    }

    @Override
    public void showTitle(String title) {
        // An empty or null title leaves the title view as it was.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        if (titleView.getVisibility() != View.VISIBLE) {
            titleView.setVisibility(View.VISIBLE);
        }

        titleView.setText(title);
    }

    @Override
    public void showGames(List<GameInfo> gameInfos) {
        // An empty result keeps the games already shown rather than clearing the card.
        if (CollectionUtils.isEmpty(gameInfos)) {
            return;
        }

        games.clear();
        games.addAll(gameInfos);
        refreshRanking();
    }

    @Override
    public void bind(CubeLayoutInfo info, CubeAdapter adapter, int position) {
        // refreshRanking copies tabId and templateId into the slots and the adapter, so they are
        // stored before super.bind.
        this.tabId = adapter.getTabId();
        templateId = info.getId();
        // Reattached on each bind because unbind detaches it.
        rankingRecycler.setAdapter(this.adapter);
        super.bind(info, adapter, position);
    }

    @Override
    public void unbind() {
        super.unbind();
        rankingRecycler.setAdapter(null);
    }

    public final void initRecycler() {
        rankingRecycler = itemView.findViewById(IdRes.rankingRecyclerView);
        rankingRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        initAdapter();
    }

    public final void findViews() {
        secondItemLayout = itemView.findViewById(IdRes.cmgame_sdk_rank_rl_second_item);
        firstItemLayout = itemView.findViewById(IdRes.cmgame_sdk_rank_rl_first_item);
        thirdItemLayout = itemView.findViewById(IdRes.cmgame_sdk_rank_rl_third_item);
        secondIcon = itemView.findViewById(IdRes.cmgame_sdk_rank_game_icon_second);
        firstIcon = itemView.findViewById(IdRes.cmgame_sdk_rank_game_icon_first);
        thirdIcon = itemView.findViewById(IdRes.cmgame_sdk_rank_game_icon_circle_bg_third);
        secondNameView = itemView.findViewById(IdRes.cmgame_sdk_rank_game_name_second);
        firstNameView = itemView.findViewById(IdRes.cmgame_sdk_rank_game_name_first);
        thirdNameView = itemView.findViewById(IdRes.cmgame_sdk_rank_game_name_third);
        secondOnlineNumView = itemView.findViewById(IdRes.cmgame_sdk_rank_game_online_num_second);
        firstOnlineNumView = itemView.findViewById(IdRes.cmgame_sdk_rank_game_online_num_first);
        thirdOnlineNumView = itemView.findViewById(IdRes.cmgame_sdk_rank_game_online_num_third);
        titleView = itemView.findViewById(IdRes.cmgame_sdk_rank_title_tv);

        initRecycler();
    }

    public final void refreshRanking() {
        if (games == null || games.size() == 0) {
            itemView.setVisibility(View.GONE);
            return;
        }

        itemView.setVisibility(View.VISIBLE);

        // 把 index 大于 2 的数据放到 adapter 中

        final List<GameInfo> adapterList = new ArrayList<>();

        // These arrays order the slots by rank, so index 0 is first place, 1 is second and 2 is
        // third, whatever order the fields are declared in.
        final RankCardReportLayout[] itemLayouts = new RankCardReportLayout[]{
                firstItemLayout,
                secondItemLayout,
                thirdItemLayout
        };

        ImageView[] icons = new ImageView[]{
                firstIcon,
                secondIcon,
                thirdIcon
        };

        TextView[] nameViews = new TextView[]{
                firstNameView,
                secondNameView,
                thirdNameView
        };

        TextView[] onlineNumViews = new TextView[]{
                firstOnlineNumView,
                secondOnlineNumView,
                thirdOnlineNumView
        };

        for (int i = 0; i < games.size(); i++) {
            GameInfo bean = games.get(i);
            // Example: with five games, indices 0 to 2 fill the slots and indices 3 and 4 go to
            // the adapter, which shows them as ranks 4 and 5.
            if (i >= 3) {
                adapterList.add(bean);
                continue;
            }

            ImageView iconView = icons[i];
            Context context = iconView.getContext();
            // The default loading drawable serves as the placeholder while the square icon loads.
            ImageLoader.loadImageWithPlaceholder(context, bean.getIconUrlSquare(), iconView, DrawableRes.cmgame_sdk_default_loading_game);

            TextView nameView = nameViews[i];
            nameView.setText(bean.getName());

            TextView onlineNumView = onlineNumViews[i];
            setOnlineNum(bean, onlineNumView);

            RankCardReportLayout itemLayout = itemLayouts[i];
            itemLayout.setGameInfo(bean);
            itemLayout.setTabId(tabId);
            itemLayout.setTemplateId(templateId);
            itemLayout.setVisibility(View.VISIBLE);
            // Each refresh sets a new click listener, which replaces the one for the game this
            // slot held before.
            bindClick(itemLayout, bean);
        }
        // Slots left without a game are hidden, so a reused card shows none of its earlier games.
        for (int i = games.size(); i < 3; i++) {
            itemLayouts[i].setVisibility(View.INVISIBLE);
        }

        adapter.setTabId(tabId);
        adapter.setTemplateId(templateId);
        // The adapter gets only the games past the third; with three or fewer it gets an empty
        // list, which clears its earlier rows.
        adapter.setGames(adapterList);
    }

    public final void bindClick(RelativeLayout target, final GameInfo bean) {
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = bean.getName();
                // A game without a name ignores the click, and ClickHelper.isFastClick drops rapid
                // repeat clicks before the game starts and the click is reported.
                if (TextUtils.isEmpty(name)) {
                    return;
                }

                if (ClickHelper.isFastClick()) {
                    return;
                }

                ClickHelper.startGame(bean, null);
                reportClick(name);
            }
        });
    }
}
