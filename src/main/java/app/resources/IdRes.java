/*
 * Compile-time constants for view ids, kept alongside the pinned values in public.xml so code can
 * name them as fields. Each value must equal its pinned entry. A constant that differs from the id
 * the layout actually received would make a lookup by it find a different view, or none.
 */
package app.resources;

/**
 * View ids use type byte 0x08. The ids the code looks up are pinned to these values in
 * res/values/public.xml; the video player's ids are re-exported constants only.
 */
public final class IdRes {
    /**
     * Entries run in alphabetical name order from 0x7f080400, rising by one up to 0x7f08043c. A
     * new name placed among them means renumbering every later constant and its public.xml entry.
     */
    public static final int bottom_layout = 0x7f080400;
    public static final int change_time_tv = 0x7f080401;
    public static final int cmgame_sdk_dialog_close = 0x7f080402;
    public static final int cmgame_sdk_dialog_image = 0x7f080403;
    /**
     * The ranking row ids (divider, description, icon, tag, title and ranking number) share the
     * rank_adapter_item prefix, matching by name the cmgame_sdk_ranking_adapter_item layout in
     * LayoutRes.
     */
    public static final int cmgame_sdk_rank_adapter_item_divide_line = 0x7f080404;
    public static final int cmgame_sdk_rank_adapter_item_game_desc_tv = 0x7f080405;
    public static final int cmgame_sdk_rank_adapter_item_game_icon_img = 0x7f080406;
    public static final int cmgame_sdk_rank_adapter_item_game_tag_tv = 0x7f080407;
    public static final int cmgame_sdk_rank_adapter_item_game_title_tv = 0x7f080408;
    public static final int cmgame_sdk_rank_adapter_item_ranking_num = 0x7f080409;
    /**
     * Top-three slot ids use a first, second, third suffix. Each slot has name, online-number and
     * container ids, icons exist for first and second, and only third has a circle background id.
     */
    public static final int cmgame_sdk_rank_game_icon_circle_bg_third = 0x7f08040a;
    public static final int cmgame_sdk_rank_game_icon_first = 0x7f08040b;
    public static final int cmgame_sdk_rank_game_icon_second = 0x7f08040c;
    public static final int cmgame_sdk_rank_game_name_first = 0x7f08040d;
    public static final int cmgame_sdk_rank_game_name_second = 0x7f08040e;
    public static final int cmgame_sdk_rank_game_name_third = 0x7f08040f;
    public static final int cmgame_sdk_rank_game_online_num_first = 0x7f080410;
    public static final int cmgame_sdk_rank_game_online_num_second = 0x7f080411;
    public static final int cmgame_sdk_rank_game_online_num_third = 0x7f080412;
    public static final int cmgame_sdk_rank_rl_first_item = 0x7f080413;
    public static final int cmgame_sdk_rank_rl_second_item = 0x7f080414;
    public static final int cmgame_sdk_rank_rl_third_item = 0x7f080415;
    public static final int cmgame_sdk_rank_title_tv = 0x7f080416;
    public static final int current_time_tv = 0x7f080417;
    /**
     * Camel-case names such as danmuEditView and rankingRecyclerView sort by their letters like
     * the rest, which is why they fall among the snake-case names.
     */
    public static final int danmuEditView = 0x7f080418;
    public static final int danmuInputLayout = 0x7f080419;
    public static final int danmuSendBtn = 0x7f08041a;
    public static final int exit_full_btn = 0x7f08041b;
    public static final int full_container = 0x7f08041c;
    public static final int full_screen_danmu_input_layout = 0x7f08041d;
    public static final int light_img = 0x7f08041e;
    public static final int light_percentage = 0x7f08041f;
    public static final int light_progressbar = 0x7f080420;
    public static final int player_seektime_info_id = 0x7f080421;
    public static final int rankingRecyclerView = 0x7f080422;
    public static final int right_layout = 0x7f080423;
    public static final int root_view = 0x7f080424;
    public static final int seektime_info_seekbar = 0x7f080425;
    public static final int start_btn = 0x7f080426;
    public static final int switch_float_btn = 0x7f080427;
    public static final int switch_full_btn = 0x7f080428;
    public static final int top_layout = 0x7f080429;
    /**
     * The video_ block runs from 0x7f08042a to 0x7f080439, sixteen ids in name order.
     */
    public static final int video_back_btn = 0x7f08042a;
    public static final int video_bottom_seekbar = 0x7f08042b;
    public static final int video_close_btn = 0x7f08042c;
    public static final int video_duration_tv = 0x7f08042d;
    public static final int video_light_img = 0x7f08042e;
    public static final int video_light_progress = 0x7f08042f;
    public static final int video_loading_percent = 0x7f080430;
    public static final int video_loading_view = 0x7f080431;
    public static final int video_network_cancel_btn = 0x7f080432;
    public static final int video_network_confirm_btn = 0x7f080433;
    public static final int video_network_warn_tv = 0x7f080434;
    public static final int video_position_tv = 0x7f080435;
    public static final int video_seekbar = 0x7f080436;
    public static final int video_title = 0x7f080437;
    public static final int video_volume_img = 0x7f080438;
    public static final int video_volume_progress = 0x7f080439;
    public static final int volume_img = 0x7f08043a;
    public static final int volume_percentage = 0x7f08043b;
    public static final int volume_progressbar = 0x7f08043c;
}
