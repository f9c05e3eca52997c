package com.dalvoto.manage.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Checks of the resident identity card number (身份证号) and of all-digit text.
 */
public class IDCardValidate {

    /** Province codes: the first two digits of a card number. */
    private static final List<String> PROVINCES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91");
    /** Weights of the first 17 digits in the check sum. */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** The check character for each remainder of the weighted sum mod 11. */
    private static final String CHECK_CODES = "10X98765432";

    /**
     * Validates a card number: 18 characters (17 digits and a check digit or X), a known province,
     * a real birth date not after today, and the right check character. With allowFifteen, the old
     * 15-digit numbers (6 area digits, yyMMdd birth date of the 1900s, 3 digits) pass too.
     *
     * @return "true" when the number is valid, otherwise the reason it is not
     */
    public static String validate_effective(String idCard, boolean allowFifteen) {
        String id = idCard == null ? "" : idCard.trim().toUpperCase(Locale.ROOT);
        String birth;
        if (id.length() == 18) {
            if (!id.substring(0, 17).matches("\\d{17}") || !id.substring(17).matches("[0-9X]")) {
                return "身份证号码格式错误";
            }
            birth = id.substring(6, 14);
        } else if (allowFifteen && id.length() == 15) {
            if (!isNumeric(id)) {
                return "身份证号码格式错误";
            }
            birth = "19" + id.substring(6, 12);
        } else {
            return "身份证号码长度应该为18位";
        }
        if (!PROVINCES.contains(id.substring(0, 2))) {
            return "身份证地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            if (date.after(new Date())) {
                return "身份证生日不在有效范围";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
                return "身份证校验码错误";
            }
        }
        return "true";
    }

    /**
     * True when the text is not empty and holds digits only (a phone number rather than a name).
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("\\d+");
    }
}
