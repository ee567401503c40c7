/*
 * Shared, stateless parser from number text to long.
 */
package app.tools.convert;

/** Number text to numbers. */
public class NumberConverter {
    private static final NumberConverter INSTANCE = new NumberConverter();

    public static NumberConverter getInstance() {
        return INSTANCE;
    }

    /** 0 for null or text that is not a number. */
    public long toLong(String value) {
        try {
            // Spaces are trimmed, so " 42 " gives 42; text beyond the long range also gives 0.
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
