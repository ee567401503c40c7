/*
 * Gives six named int constants fixed values with 0x7f09 as their upper 16 bits, rising in
 * declaration order.
 */
package app.resources;

public final class IntegerRes {
    public static final int abc_config_activityDefaultDur = 0x7f090000;
    public static final int abc_config_activityShortDur = 0x7f090001;
    public static final int cancel_button_image_alpha = 0x7f090004;
    public static final int cmgamesdk_quit_game_rec_game_row = 0x7f090005;
    public static final int config_tooltipAnimTime = 0x7f090006;
    /**
     * Values jump here from 0x7f090006 to 0x7f090011, and no constant in this class uses the
     * values in between.
     */
    public static final int status_bar_notification_info_maxnum = 0x7f090011;
}
