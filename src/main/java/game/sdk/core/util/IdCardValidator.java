/*
 * Validates an ID number once, in the constructor, and keeps the first failure as a code and a
 * fixed message. isValid and isAdult are one-shot wrappers around a new instance.
 */
package game.sdk.core.util;

import java.util.Calendar;

/**
 * Checks an 18-character resident ID number (GB 11643-1999): 17 digits and a check character,
 * a real birth date at characters 7-14 (yyyyMMdd), and the ISO 7064 MOD 11-2 check character.
 */
public class IdCardValidator {
    public static final int OK = 0;
    public static final int ERROR_EMPTY = 1;
    public static final int ERROR_LENGTH = 2;
    public static final int ERROR_FORMAT = 3;
    public static final int ERROR_BIRTHDAY = 4;
    public static final int ERROR_CHECK_CODE = 5;

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * Left at 0, which equals OK, when every check passes; fail is its only writer.
     */
    private int errorCode;
    private String errorMessage;
    private Calendar birthday;

    public IdCardValidator(String idNumber) {
        // Trimmed and upper-cased so a lowercase x check character is accepted; null is treated as
        // empty.
        String id = idNumber == null ? "" : idNumber.trim().toUpperCase();
        if (id.isEmpty()) {
            fail(ERROR_EMPTY, "身份证号码不能为空");
        } else if (id.length() != 18) {
            fail(ERROR_LENGTH, "身份证号码应为18位");
        } else if (!id.matches("\\d{17}[\\dX]")) {
            fail(ERROR_FORMAT, "身份证号码格式不正确");
        } else if (!readBirthday(id)) {
            fail(ERROR_BIRTHDAY, "身份证号码中的出生日期无效");
        } else if (checkCode(id) != id.charAt(17)) {
            fail(ERROR_CHECK_CODE, "身份证号码校验位不正确");
        }
    }

    private void fail(int code, String message) {
        errorCode = code;
        errorMessage = message;
    }

    private boolean readBirthday(String id) {
        int year = Integer.parseInt(id.substring(6, 10));
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        Calendar date = Calendar.getInstance();
        date.clear();
        // Non-lenient, so an impossible date, such as month 13, month 00, or day 31 of a 30-day
        // month, throws on getTimeInMillis instead of rolling over.
        date.setLenient(false);
        date.set(year, month - 1, day);
        try {
            date.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return false;
        }
        // Years before 1900 and birth dates after now are also refused.
        if (year < 1900 || date.after(Calendar.getInstance())) {
            return false;
        }
        // Set only on success; isAdult reads it only after confirming that errorCode is OK.
        birthday = date;
        return true;
    }

    private static char checkCode(String id) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted digit sum mod 11 picks the expected character: a remainder of 0 gives 1,
        // and a remainder of 2 gives X.
        return CHECK_CODES.charAt(sum % 11);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public static boolean isValid(String idNumber) {
        return new IdCardValidator(idNumber).getErrorCode() == OK;
    }

    /** True when the holder of a valid ID has turned 18 by today. */
    public static boolean isAdult(String idNumber) {
        IdCardValidator validator = new IdCardValidator(idNumber);
        if (validator.errorCode != OK) {
            return false;
        }
        Calendar adult = (Calendar) validator.birthday.clone();
        adult.add(Calendar.YEAR, 18);
        // Adult when the birthday plus 18 years is not after now, so the 18th birthday itself
        // counts.
        return !adult.after(Calendar.getInstance());
    }
}
