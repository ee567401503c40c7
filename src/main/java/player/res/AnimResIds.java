package player.res;

import app.main.resources.AnimRes;

/**
 * Each constant takes its value from the AnimRes field of the same name. Renaming or removing that
 * field breaks this class at compile time.
 */
public final class AnimResIds {

    /**
     * The animation resource ID of {@code abc_fade_in}. 
     */
    public static final int abc_fade_in = AnimRes.abc_fade_in;

    /**
     * The animation resource ID of {@code abc_fade_out}. 
     */
    public static final int abc_fade_out = AnimRes.abc_fade_out;

}
