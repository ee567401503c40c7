/*
 * Maps readable names to fixed int values so that other code can refer to each entry by name
 * instead of repeating a raw number. Each member is a public static final int set from a literal,
 * so each is a compile-time constant that the Java compiler copies into any class that reads it.
 * The class has no methods and no instance state, so using it only ever means reading these
 * fields. All 206 values share 0x7f07 as their upper 16 bits, rise strictly from the first entry
 * to the last, and no two are equal.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed. No constructor is written, so Java still supplies a default
 * one, but an instance would carry nothing because every member is static. Callers inline these
 * constants when they themselves are compiled, so changing a value here does not reach callers
 * that were already compiled until they are rebuilt as well.
 */
public final class DrawableRes {
    /**
     * Starts a run of 84 entries whose values go up by exactly one per line, from 0x7f070006 here
     * to 0x7f070059 at abc_vector_test: 0x59 - 0x06 + 1 = 84. Every value inside that range is
     * already taken, so a new entry cannot be given one without duplicating an existing constant.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    /**
     * Because they are constant expressions, these fields can serve as case labels in a switch.
     * Two labels in one switch that resolve to the same value fail to compile, which is one
     * concrete cost of letting values repeat.
     */
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    /**
     * Entries that differ only by a numeric suffix, like this one and the next, are separate
     * constants whose values are one apart. Nothing in the class derives one from the other, so
     * code that needs both has to name both.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;
    public static final int abc_btn_colored_material = 0x7f07000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000d;
    public static final int abc_btn_radio_material = 0x7f07000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;
    public static final int abc_cab_background_internal_bg = 0x7f070013;
    public static final int abc_cab_background_top_material = 0x7f070014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;
    public static final int abc_control_background_material = 0x7f070016;
    public static final int abc_dialog_material_background = 0x7f070017;
    public static final int abc_edit_text_material = 0x7f070018;
    public static final int abc_ic_ab_back_material = 0x7f070019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;
    public static final int abc_ic_clear_material = 0x7f07001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;
    public static final int abc_ic_go_search_api_material = 0x7f07001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;
    public static final int abc_ic_menu_overflow_material = 0x7f070020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;
    public static final int abc_ic_search_api_material = 0x7f070024;
    public static final int abc_ic_star_black_16dp = 0x7f070025;
    public static final int abc_ic_star_black_36dp = 0x7f070026;
    public static final int abc_ic_star_black_48dp = 0x7f070027;
    public static final int abc_ic_star_half_black_16dp = 0x7f070028;
    public static final int abc_ic_star_half_black_36dp = 0x7f070029;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002a;
    public static final int abc_ic_voice_search_api_material = 0x7f07002b;
    public static final int abc_item_background_holo_dark = 0x7f07002c;
    public static final int abc_item_background_holo_light = 0x7f07002d;
    public static final int abc_list_divider_material = 0x7f07002e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002f;
    public static final int abc_list_focused_holo = 0x7f070030;
    public static final int abc_list_longpressed_holo = 0x7f070031;
    public static final int abc_list_pressed_holo_dark = 0x7f070032;
    public static final int abc_list_pressed_holo_light = 0x7f070033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070037;
    public static final int abc_list_selector_holo_dark = 0x7f070038;
    public static final int abc_list_selector_holo_light = 0x7f070039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003b;
    public static final int abc_ratingbar_indicator_material = 0x7f07003c;
    public static final int abc_ratingbar_material = 0x7f07003d;
    public static final int abc_ratingbar_small_material = 0x7f07003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070043;
    public static final int abc_seekbar_thumb_material = 0x7f070044;
    public static final int abc_seekbar_tick_mark_material = 0x7f070045;
    public static final int abc_seekbar_track_material = 0x7f070046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070047;
    public static final int abc_spinner_textfield_background_material = 0x7f070048;
    public static final int abc_switch_thumb_material = 0x7f070049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;
    public static final int abc_tab_indicator_material = 0x7f07004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;
    public static final int abc_text_cursor_material = 0x7f07004d;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070057;
    public static final int abc_textfield_search_material = 0x7f070058;
    /**
     * Ends the first run. The next entry jumps from 0x7f070059 to 0x7f07024a, and declaration
     * order and value order still agree across that jump.
     */
    public static final int abc_vector_test = 0x7f070059;
    /**
     * Opens a second run of 91 consecutive values, from 0x7f07024a here to 0x7f0702a4 at
     * cmgame_sdk_view_blue_dot. Worked out: 0x2a4 - 0x24a = 0x5a, which is 90, and adding one
     * gives 91 entries, one value per line.
     */
    public static final int cmgame_sdk_ad_logo_new = 0x7f07024a;
    public static final int cmgame_sdk_baoqu_logo = 0x7f07024b;
    public static final int cmgame_sdk_bg_ad_close = 0x7f07024c;
    public static final int cmgame_sdk_bg_bottom_dialog = 0x7f07024d;
    public static final int cmgame_sdk_bg_btn_grag_selector = 0x7f07024e;
    public static final int cmgame_sdk_bg_common_dialog = 0x7f07024f;
    public static final int cmgame_sdk_bg_edit_text = 0x7f070250;
    public static final int cmgame_sdk_bg_game_play_bt = 0x7f070251;
    public static final int cmgame_sdk_bg_loading_progress = 0x7f070252;
    public static final int cmgame_sdk_bg_login_dialog = 0x7f070253;
    public static final int cmgame_sdk_bg_more_list = 0x7f070254;
    public static final int cmgame_sdk_bg_play_game_selector = 0x7f070255;
    public static final int cmgame_sdk_bg_quit_cancel_2_selector = 0x7f070256;
    public static final int cmgame_sdk_bg_quit_cancel_selector = 0x7f070257;
    public static final int cmgame_sdk_bg_quit_confirm_2_selector = 0x7f070258;
    public static final int cmgame_sdk_bg_quit_confirm_selector = 0x7f070259;
    public static final int cmgame_sdk_bg_quit_none_ad_cancel_selector = 0x7f07025a;
    public static final int cmgame_sdk_bg_quit_none_ad_confirm_selector = 0x7f07025b;
    public static final int cmgame_sdk_bg_quit_start_btn_selector = 0x7f07025c;
    public static final int cmgame_sdk_bg_rank_blue = 0x7f07025d;
    public static final int cmgame_sdk_bg_rank_red = 0x7f07025e;
    public static final int cmgame_sdk_bg_rank_to_play = 0x7f07025f;
    public static final int cmgame_sdk_bg_rank_yellow = 0x7f070260;
    public static final int cmgame_sdk_bg_rectangle_blue = 0x7f070261;
    public static final int cmgame_sdk_bg_rectangle_gray = 0x7f070262;
    public static final int cmgame_sdk_bg_remove_ad = 0x7f070263;
    public static final int cmgame_sdk_bg_search = 0x7f070264;
    public static final int cmgame_sdk_bind_success_icon = 0x7f070265;
    public static final int cmgame_sdk_close_small = 0x7f070266;
    public static final int cmgame_sdk_common_cancel = 0x7f070267;
    public static final int cmgame_sdk_common_submit = 0x7f070268;
    /**
     * This and the next two entries take three consecutive values, 0x7f070268 to 0x7f07026a, even
     * though their names only add suffixes to a common stem. Each one is looked up on its own.
     */
    public static final int cmgame_sdk_common_submit_selector = 0x7f070269;
    public static final int cmgame_sdk_common_submit_selector_no_enable = 0x7f07026a;
    public static final int cmgame_sdk_create_shortcut_btn = 0x7f07026b;
    public static final int cmgame_sdk_create_shortcut_cancel_btn = 0x7f07026c;
    public static final int cmgame_sdk_create_shortcut_dialog_bg = 0x7f07026d;
    public static final int cmgame_sdk_create_shortcut_tip_bg = 0x7f07026e;
    public static final int cmgame_sdk_cube_data_loading_img = 0x7f07026f;
    public static final int cmgame_sdk_default_loading_game = 0x7f070270;
    public static final int cmgame_sdk_dialog_add_to_shortcut = 0x7f070271;
    public static final int cmgame_sdk_dialog_bind = 0x7f070272;
    public static final int cmgame_sdk_dialog_close = 0x7f070273;
    public static final int cmgame_sdk_dialog_feedback = 0x7f070274;
    public static final int cmgame_sdk_dialog_reload = 0x7f070275;
    public static final int cmgame_sdk_dialog_share_qq = 0x7f070276;
    public static final int cmgame_sdk_dialog_share_qzone = 0x7f070277;
    public static final int cmgame_sdk_dialog_share_wechat = 0x7f070278;
    public static final int cmgame_sdk_dialog_share_wechat_circle = 0x7f070279;
    public static final int cmgame_sdk_game_default = 0x7f07027a;
    public static final int cmgame_sdk_game_default_2 = 0x7f07027b;
    public static final int cmgame_sdk_game_menu = 0x7f07027c;
    public static final int cmgame_sdk_h5_close_button_new = 0x7f07027d;
    public static final int cmgame_sdk_h5_game_refresh_bg = 0x7f07027e;
    public static final int cmgame_sdk_h5_refresh = 0x7f07027f;
    public static final int cmgame_sdk_ic_more = 0x7f070280;
    public static final int cmgame_sdk_icon_dialog_close = 0x7f070281;
    public static final int cmgame_sdk_icon_quit_game = 0x7f070282;
    public static final int cmgame_sdk_item_half_playbtn_bg = 0x7f070283;
    public static final int cmgame_sdk_item_last_play_bg = 0x7f070284;
    public static final int cmgame_sdk_item_last_play_more = 0x7f070285;
    public static final int cmgame_sdk_last_play_more_ic = 0x7f070286;
    public static final int cmgame_sdk_loading = 0x7f070287;
    public static final int cmgame_sdk_loading_process = 0x7f070288;
    public static final int cmgame_sdk_login_tips_icon = 0x7f070289;
    public static final int cmgame_sdk_membership_on = 0x7f07028a;
    public static final int cmgame_sdk_more_menu_close = 0x7f07028b;
    public static final int cmgame_sdk_more_menu_feedback = 0x7f07028c;
    public static final int cmgame_sdk_more_menu_login = 0x7f07028d;
    public static final int cmgame_sdk_more_menu_refresh = 0x7f07028e;
    public static final int cmgame_sdk_navigation_back_btn_dark = 0x7f07028f;
    public static final int cmgame_sdk_navigation_back_btn_light = 0x7f070290;
    public static final int cmgame_sdk_net_error_icon = 0x7f070291;
    public static final int cmgame_sdk_pan_bg = 0x7f070292;
    public static final int cmgame_sdk_pan_clear_text = 0x7f070293;
    public static final int cmgame_sdk_pan_close_top = 0x7f070294;
    public static final int cmgame_sdk_pan_detail_bg = 0x7f070295;
    public static final int cmgame_sdk_pan_download_button = 0x7f070296;
    public static final int cmgame_sdk_pan_press = 0x7f070297;
    public static final int cmgame_sdk_pan_unpress = 0x7f070298;
    public static final int cmgame_sdk_rank_first_head = 0x7f070299;
    public static final int cmgame_sdk_rank_second_head = 0x7f07029a;
    public static final int cmgame_sdk_rank_third_head = 0x7f07029b;
    public static final int cmgame_sdk_redpoint = 0x7f07029c;
    public static final int cmgame_sdk_search_empty = 0x7f07029d;
    public static final int cmgame_sdk_search_icon = 0x7f07029e;
    public static final int cmgame_sdk_search_real_bg = 0x7f07029f;
    public static final int cmgame_sdk_selector_item = 0x7f0702a0;
    public static final int cmgame_sdk_shortcut_open_setting_btn_bg = 0x7f0702a1;
    public static final int cmgame_sdk_tab_newgame = 0x7f0702a2;
    public static final int cmgame_sdk_tab_vip_tip = 0x7f0702a3;
    /**
     * Closes the second run. No constant in this class holds any value strictly between 0x7f0702a4
     * and 0x7f0705f3, where the next entry starts.
     */
    public static final int cmgame_sdk_view_blue_dot = 0x7f0702a4;
    /**
     * Third run: twelve consecutive values from 0x7f0705f3 to 0x7f0705fe. Worked out: 0x5fe -
     * 0x5f3 = 11, and adding one gives 12, matching the twelve names in this run.
     */
    public static final int notification_action_background = 0x7f0705f3;
    public static final int notification_bg = 0x7f0705f4;
    public static final int notification_bg_low = 0x7f0705f5;
    public static final int notification_bg_low_normal = 0x7f0705f6;
    public static final int notification_bg_low_pressed = 0x7f0705f7;
    public static final int notification_bg_normal = 0x7f0705f8;
    public static final int notification_bg_normal_pressed = 0x7f0705f9;
    public static final int notification_icon_background = 0x7f0705fa;
    public static final int notification_template_icon_bg = 0x7f0705fb;
    public static final int notification_template_icon_low_bg = 0x7f0705fc;
    public static final int notification_tile_bg = 0x7f0705fd;
    /**
     * The value right after this one, 0x7f0705ff, is held by no constant here. The next entry
     * begins at 0x7f070600, which is where the fourth run starts.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f0705fe;
    /**
     * Fourth run: sixteen consecutive values from 0x7f070600 to 0x7f07060f at
     * om_video_seekbar_progress_bg. Worked out: 0x60f - 0x600 = 15, and adding one gives 16.
     */
    public static final int om_seektime_info_ly_bg = 0x7f070600;
    public static final int om_video_bottom_progress_bg = 0x7f070601;
    public static final int om_video_bottom_secondprogress_bg = 0x7f070602;
    public static final int om_video_bottom_seekbar_bg = 0x7f070603;
    public static final int om_video_centerinfo_bg = 0x7f070604;
    public static final int om_video_player_ic_close = 0x7f070605;
    public static final int om_video_player_ic_float = 0x7f070606;
    public static final int om_video_player_ic_light = 0x7f070607;
    public static final int om_video_player_ic_pause = 0x7f070608;
    public static final int om_video_player_ic_play = 0x7f070609;
    public static final int om_video_player_ic_volume = 0x7f07060a;
    public static final int om_video_player_playpause = 0x7f07060b;
    public static final int om_video_player_progress = 0x7f07060c;
    public static final int om_video_player_rotate = 0x7f07060d;
    public static final int om_video_seekbar_bg = 0x7f07060e;
    public static final int om_video_seekbar_progress_bg = 0x7f07060f;
    /**
     * Stands alone between the runs. 0x7f070610 is skipped just before it, and the values jump
     * from 0x7f070611 to 0x7f07062d right after it.
     */
    public static final int progress_bg = 0x7f070611;
    /**
     * This entry and the next form a run of two, 0x7f07062d and 0x7f07062e, and hold the two
     * highest values in the class. Across all six runs, 84 + 91 + 12 + 16 + 1 + 2 = 206 constants.
     */
    public static final int tooltip_frame_dark = 0x7f07062d;
    /**
     * Last entry. A new entry appended after it keeps the class's strictly rising order only if
     * its value is above 0x7f07062e.
     */
    public static final int tooltip_frame_light = 0x7f07062e;
}
