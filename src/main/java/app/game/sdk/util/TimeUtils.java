/*
 * Stores the first launch time under one preference key.
 */
package app.game.sdk.util;

public class TimeUtils {
    private static final String KEY_FIRST_LAUNCH = "first_launch_time";

    /** Epoch ms of the first call, kept from then on. */
    public static long getFirstLaunchTime() {
        long first = NumberUtils.getLong(KEY_FIRST_LAUNCH, 0L);
        // Zero, the default for a missing key, and any negative value count as unset, so the first
        // call stores the current time.
        if (first <= 0) {
            first = System.currentTimeMillis();
            NumberUtils.putLong(KEY_FIRST_LAUNCH, first);
        }
        return first;
    }
}
