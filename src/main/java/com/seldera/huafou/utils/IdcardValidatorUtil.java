/*
 * A 15-digit number is checked by its region prefix and by its six date digits read as 19yyMMdd.
 * An 18-digit number is checked by its prefix, its eight date digits and its check character. The
 * prefix and date helpers serve both paths.
 */
package com.seldera.huafou.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a mainland ID card number: its province code, its birth date and, for 18 digits, its
 * check character (ISO 7064 MOD 11-2).
 */
public class IdcardValidatorUtil {
    /**
     * Weight for each of the first 17 digits; weight i equals 2^(17-i) mod 11, e.g. 2^17 mod 11 =
     * 7.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11; e.g. a remainder of 2 requires the last character to be
     * X.
     */
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        if (idcard.matches("\\d{15}")) {
            // Old numbers carry a two-digit year, so 19 is put in front; e.g. date digits 850312
            // are checked as 19850312.
            return validProvince(idcard) && validDate("19" + idcard.substring(6, 12));
        }
        // The pattern is tested first, and the checks stop at the first failure, so validProvince
        // and validDate only ever see digits.
        if (!idcard.matches("\\d{17}[\\dXx]") || !validProvince(idcard) || !validDate(idcard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The pattern proved that the first 17 characters are digits, so subtracting '0' gives
            // each digit's value.
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        // A lower-case x is upper-cased before comparing, so it counts the same as X.
        return Character.toUpperCase(idcard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }

    private static boolean validProvince(String idcard) {
        int province = Integer.parseInt(idcard.substring(0, 2));
        // Only the range is checked; e.g. 10 or 92 fail, while any value from 11 to 91 passes.
        return province >= 11 && province <= 91;
    }

    private static boolean validDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient, so a date such as 19990230 fails to parse instead of rolling into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // Parsing gives midnight of the date, so a birth date of today passes and any later
            // date fails.
            return date.before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
