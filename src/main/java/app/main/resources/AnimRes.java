/*
 * Anim resource ids as plain int constants, two fade entries, for code that refers to them by
 * field.
 */
package app.main.resources;

/**
 * Holds anim resource ids as bare constants, following app.resources.DrawableRes: 0x7fTTEEEE with
 * type 0x01 for anims, entries rising in name order. Nothing inflates them.
 */
public final class AnimRes {
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
}
