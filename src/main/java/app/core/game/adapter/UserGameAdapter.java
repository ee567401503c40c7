/*
 * Binds each GameInfo to an item_user_game row: name and slogan as text, a formatted count, and
 * the square icon through the image loader that the game SDK holds.
 */
package app.core.game.adapter;

import android.widget.ImageView;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.selvero.palace.almost.R;
import com.taldalia.base.adapter.BaseQuickAdapter;

import java.util.List;

import d.c.a.CmGameSdk;

/** My games: one row per game (icon, name, slogan, how often it was opened). */
public class UserGameAdapter extends BaseQuickAdapter<GameInfo, BaseQuickAdapter.BaseViewHolder> {

    public UserGameAdapter(List<GameInfo> data) {
        super(R.layout.item_user_game, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameInfo item) {
        helper.setText(R.id.game_name, item.getName());
        helper.setText(R.id.game_slogan, item.getSlogan());
        // The value formatted into game_play_num is whatever getLastPlayTime holds for the item.
        helper.setText(R.id.game_play_num, helper.itemView.getContext().getString(R.string.game_play_num, item.getLastPlayTime()));
        CmGameSdk.ImageLoader loader = CmGameSdk.getImageLoader();
        // With no loader registered in CmGameSdk, the icon is not set at all.
        if (loader != null) {
            ImageView icon = helper.getView(R.id.game_icon);
            loader.loadImage(icon.getContext(), item.getIconUrlSquare(), icon, R.drawable.ic_user_game_icon);
        }
    }
}
