package player.res;

import app.resources.IdRes;

/**
 * Each constant takes its value from the IdRes field of the same name. Renaming or removing a view
 * id in IdRes breaks this class at compile time, so the two must change together.
 */
public final class VideoPlayerIds {

    /**
     * The view resource ID of {@code id/bottom_layout}. 
     */
    public static final int bottom_layout = IdRes.bottom_layout;

    /**
     * The view resource ID of {@code id/change_time_tv}. 
     */
    public static final int change_time_tv = IdRes.change_time_tv;

    /**
     * The view resource ID of {@code id/current_time_tv}. 
     */
    public static final int current_time_tv = IdRes.current_time_tv;

    /**
     * The view resource ID of {@code id/danmuEditView}. 
     */
    public static final int danmuEditView = IdRes.danmuEditView;

    /**
     * The view resource ID of {@code id/danmuInputLayout}. 
     */
    public static final int danmuInputLayout = IdRes.danmuInputLayout;

    /**
     * The view resource ID of {@code id/danmuSendBtn}. 
     */
    public static final int danmuSendBtn = IdRes.danmuSendBtn;

    /**
     * The view resource ID of {@code id/exit_full_btn}. 
     */
    public static final int exit_full_btn = IdRes.exit_full_btn;

    /**
     * The view resource ID of {@code id/full_container}. 
     */
    public static final int full_container = IdRes.full_container;

    /**
     * The view resource ID of {@code id/full_screen_danmu_input_layout}. 
     */
    public static final int full_screen_danmu_input_layout = IdRes.full_screen_danmu_input_layout;

    /**
     * The view resource ID of {@code id/light_img}. 
     */
    public static final int light_img = IdRes.light_img;

    /**
     * The view resource ID of {@code id/light_percentage}. 
     */
    public static final int light_percentage = IdRes.light_percentage;

    /**
     * The view resource ID of {@code id/light_progressbar}. 
     */
    public static final int light_progressbar = IdRes.light_progressbar;

    /**
     * The view resource ID of {@code id/player_seektime_info_id}. 
     */
    public static final int player_seektime_info_id = IdRes.player_seektime_info_id;

    /**
     * The view resource ID of {@code id/right_layout}. 
     */
    public static final int right_layout = IdRes.right_layout;

    /**
     * The view resource ID of {@code id/seektime_info_seekbar}. 
     */
    public static final int seektime_info_seekbar = IdRes.seektime_info_seekbar;

    /**
     * The view resource ID of {@code id/start_btn}. 
     */
    public static final int start_btn = IdRes.start_btn;

    /**
     * The view resource ID of {@code id/switch_float_btn}. 
     */
    public static final int switch_float_btn = IdRes.switch_float_btn;

    /**
     * The view resource ID of {@code id/switch_full_btn}. 
     */
    public static final int switch_full_btn = IdRes.switch_full_btn;

    /**
     * The view resource ID of {@code id/top_layout}. 
     */
    public static final int top_layout = IdRes.top_layout;

    /**
     * The view resource ID of {@code id/video_back_btn}. 
     */
    public static final int video_back_btn = IdRes.video_back_btn;

    /**
     * The view resource ID of {@code id/video_bottom_seekbar}. 
     */
    public static final int video_bottom_seekbar = IdRes.video_bottom_seekbar;

    /**
     * The view resource ID of {@code id/video_close_btn}. 
     */
    public static final int video_close_btn = IdRes.video_close_btn;

    /**
     * The view resource ID of {@code id/video_duration_tv}. 
     */
    public static final int video_duration_tv = IdRes.video_duration_tv;

    /**
     * The view resource ID of {@code id/video_light_img}. 
     */
    public static final int video_light_img = IdRes.video_light_img;

    /**
     * The view resource ID of {@code id/video_light_progress}. 
     */
    public static final int video_light_progress = IdRes.video_light_progress;

    /**
     * The view resource ID of {@code id/video_loading_percent}. 
     */
    public static final int video_loading_percent = IdRes.video_loading_percent;

    /**
     * The view resource ID of {@code id/video_loading_view}. 
     */
    public static final int video_loading_view = IdRes.video_loading_view;

    /**
     * The view resource ID of {@code id/video_network_cancel_btn}. 
     */
    public static final int video_network_cancel_btn = IdRes.video_network_cancel_btn;

    /**
     * The view resource ID of {@code id/video_network_confirm_btn}. 
     */
    public static final int video_network_confirm_btn = IdRes.video_network_confirm_btn;

    /**
     * The view resource ID of {@code id/video_network_warn_tv}. 
     */
    public static final int video_network_warn_tv = IdRes.video_network_warn_tv;

    /**
     * The view resource ID of {@code id/video_position_tv}. 
     */
    public static final int video_position_tv = IdRes.video_position_tv;

    /**
     * The view resource ID of {@code id/video_seekbar}. 
     */
    public static final int video_seekbar = IdRes.video_seekbar;

    /**
     * The view resource ID of {@code id/video_title}. 
     */
    public static final int video_title = IdRes.video_title;

    /**
     * The view resource ID of {@code id/video_volume_img}. 
     */
    public static final int video_volume_img = IdRes.video_volume_img;

    /**
     * The view resource ID of {@code id/video_volume_progress}. 
     */
    public static final int video_volume_progress = IdRes.video_volume_progress;

    /**
     * The view resource ID of {@code id/volume_img}. 
     */
    public static final int volume_img = IdRes.volume_img;

    /**
     * The view resource ID of {@code id/volume_percentage}. 
     */
    public static final int volume_percentage = IdRes.volume_percentage;

    /**
     * The view resource ID of {@code id/volume_progressbar}. 
     */
    public static final int volume_progressbar = IdRes.volume_progressbar;

}
