/*
 * Random integers from one shared Random.
 */
package app.game.sdk.util;

import java.util.Random;

public class RandomUtils {

    private static final Random RANDOM = new Random();

    /** A uniform int in [0, bound); 0 when bound is not positive (weights come from settings). */
    public static int nextInt(int bound) {
        return bound > 0 ? RANDOM.nextInt(bound) : 0;
    }

    public static int randomInt(int bound) {
        return nextInt(bound);
    }

    /** A uniform int in [min, max). */
    public static int randomInRange(int min, int max) {
        // Relies on nextInt's guard: when max is not above min it returns min, so randomInRange(5,
        // 5) is 5.
        return min + nextInt(max - min);
    }
}
