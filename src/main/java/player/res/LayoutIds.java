package player.res;

import app.resources.LayoutRes;

/**
 * Each constant takes its value from the LayoutRes field of the same name. Renaming or removing a
 * layout in LayoutRes breaks this class at compile time.
 */
public final class LayoutIds {

    /**
     * The layout resource ID of {@code layout/bottom_process_bar}. 
     */
    public static final int bottom_process_bar = LayoutRes.bottom_process_bar;

    /**
     * The layout resource ID of {@code layout/om_light_info_layout}. 
     */
    public static final int om_light_info_layout = LayoutRes.om_light_info_layout;

    /**
     * The layout resource ID of {@code layout/om_seektime_info_layout}. 
     */
    public static final int om_seektime_info_layout = LayoutRes.om_seektime_info_layout;

    /**
     * The layout resource ID of {@code layout/om_video_float_layout}. 
     */
    public static final int om_video_float_layout = LayoutRes.om_video_float_layout;

    /**
     * The layout resource ID of {@code layout/om_video_fullscreen_layout}. 
     */
    public static final int om_video_fullscreen_layout = LayoutRes.om_video_fullscreen_layout;

    /**
     * The layout resource ID of {@code layout/om_video_light_progress_layout}. 
     */
    public static final int om_video_light_progress_layout = LayoutRes.om_video_light_progress_layout;

    /**
     * The layout resource ID of {@code layout/om_video_loading_view}. 
     */
    public static final int om_video_loading_view = LayoutRes.om_video_loading_view;

    /**
     * The layout resource ID of {@code layout/om_video_mini_layout}. 
     */
    public static final int om_video_mini_layout = LayoutRes.om_video_mini_layout;

    /**
     * The layout resource ID of {@code layout/om_video_network_warn_layout}. 
     */
    public static final int om_video_network_warn_layout = LayoutRes.om_video_network_warn_layout;

    /**
     * The layout resource ID of {@code layout/om_video_volume_progress_layout}. 
     */
    public static final int om_video_volume_progress_layout = LayoutRes.om_video_volume_progress_layout;

    /**
     * The layout resource ID of {@code layout/om_video_window_activity_layout}. 
     */
    public static final int om_video_window_activity_layout = LayoutRes.om_video_window_activity_layout;

    /**
     * The layout resource ID of {@code layout/om_volume_info_layout}. 
     */
    public static final int om_volume_info_layout = LayoutRes.om_volume_info_layout;

}
