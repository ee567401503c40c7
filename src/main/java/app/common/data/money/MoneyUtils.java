/*
 * Parses money strings from the server into floats, falling back to 0.
 */
package app.common.data.money;

/** Money amounts as the server sends them (decimal strings). */
public class MoneyUtils {
    private static final MoneyUtils INSTANCE = new MoneyUtils();

    public static MoneyUtils getInstance() {
        return INSTANCE;
    }

    /** Null, empty or invalid text gives 0. */
    public float toFloat(String money) {
        try {
            return Float.parseFloat(money.trim());
        } catch (Exception e) {
            return 0f;
        }
    }
}
