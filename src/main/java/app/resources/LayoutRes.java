/*
 * Compile-time constants for layout ids. Each must equal the value pinned for it in public.xml, so
 * that inflating by field gets that layout.
 */
package app.resources;

/**
 * Layout ids use type byte 0x0b. The layouts the code inflates are pinned to these values in
 * res/values/public.xml; the video player's layouts are re-exported constants only.
 */
public final class LayoutRes {
    /**
     * Values rise by one in alphabetical name order, from 0x7f0b0100 to 0x7f0b010e.
     */
    public static final int bottom_process_bar = 0x7f0b0100;
    public static final int cmgame_sdk_item_view_rank = 0x7f0b0101;
    public static final int cmgame_sdk_magic_dialog_activity = 0x7f0b0102;
    public static final int cmgame_sdk_ranking_adapter_item = 0x7f0b0103;
    public static final int om_light_info_layout = 0x7f0b0104;
    public static final int om_seektime_info_layout = 0x7f0b0105;
    public static final int om_video_float_layout = 0x7f0b0106;
    public static final int om_video_fullscreen_layout = 0x7f0b0107;
    public static final int om_video_light_progress_layout = 0x7f0b0108;
    public static final int om_video_loading_view = 0x7f0b0109;
    public static final int om_video_mini_layout = 0x7f0b010a;
    public static final int om_video_network_warn_layout = 0x7f0b010b;
    public static final int om_video_volume_progress_layout = 0x7f0b010c;
    public static final int om_video_window_activity_layout = 0x7f0b010d;
    public static final int om_volume_info_layout = 0x7f0b010e;
}
