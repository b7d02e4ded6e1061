/*
 * Null-checked regular-expression tests for phone numbers, usernames and nicknames, in which each
 * pattern must match the whole string.
 */
package org.garrorio.app.model.util;

import java.util.regex.Pattern;

public class ValidateUtil {

    public static boolean isPhoneNumber(String phone) {
        if (phone == null)
            return false;
        // An optional plus-and-digits prefix, followed by 1 and ten more digits.
        return Pattern.matches("(\\+\\d+)?1\\d{10}$", phone);
    }

    public static boolean isValidUsername(String username) {
        if (username == null) {
            return false;
        }
        // Accepts 6 to 20 letters, digits or underscores.
        return Pattern.matches("^[\\w]{6,20}$", username);
    }

    public static boolean isValidNickname(String nickname){
        if(nickname==null){
            return false;
        }
        // One or more CJK ideographs, word characters or whitespace; an empty string fails.
        return Pattern.matches("[\u4e00-\u9fa5\\w\\s]+",nickname);
    }

}
