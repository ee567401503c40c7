/*
 * A single string id constant, for the online-number format text.
 */
package app.resources;

/**
 * String ids use type byte 0x0e, pinned in res/values/public.xml.
 */
public final class StringRes {
    public static final int cmgame_sdk_format_online_num = 0x7f0e0100;
}
