/*
 * Pins utility rules with plain JUnit and no Robolectric runner. It covers the MD5 format used for
 * passwords, equal ordering for two friends who share a sort letter, and the phone, password and
 * nickname patterns, each shown by accepted and rejected samples.
 */
package org.garrorio.app.model.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RulesTest {

    @Test
    public void passwordIsSentAsLowercaseHexMd5() {
        // Both expected values are lowercase 32-digit hex, so a change to upper case, or dropping
        // the leading zero of the second one, would fail here.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", DeviceUtil.md5("123456"));
        assertEquals("0cc175b9c0f1b6a831c399e269772661", DeviceUtil.md5("a"));
    }

    @Test
    public void friendsWithTheSameSortLetterSortAsEqual() {
        org.garrorio.app.model.sort.UserInfoComparator comparator = new org.garrorio.app.model.sort.UserInfoComparator();
        // Both "@" and "#" are tried, with every other field left at its default.
        for (String letter : new String[]{"@", "#"}) {
            org.garrorio.app.bean.UserInfo one = new org.garrorio.app.bean.UserInfo(), other = new org.garrorio.app.bean.UserInfo();
            one.setSortLetter(letter);
            other.setSortLetter(letter);
            assertEquals(0, comparator.compare(one, other));
        }
    }

    @Test
    public void phoneNumbers() {
        assertTrue(ValidateUtil.isPhoneNumber("13800138000"));
        assertTrue(ValidateUtil.isPhoneNumber("+8613800138000"));
        // The rejected samples are a first digit of 2, ten digits, and null, which must give false
        // rather than throw.
        assertFalse(ValidateUtil.isPhoneNumber("23800138000"));
        assertFalse(ValidateUtil.isPhoneNumber("1380013800"));
        assertFalse(ValidateUtil.isPhoneNumber(null));
    }

    @Test
    public void passwordsAreSixToTwentyWordCharacters() {
        // Six word characters pass, while five, twenty-one, or any space fail.
        assertTrue(ValidateUtil.isValidUsername("abc_12"));
        assertFalse(ValidateUtil.isValidUsername("abc12"));
        assertFalse(ValidateUtil.isValidUsername("abcdefghij0123456789x"));
        assertFalse(ValidateUtil.isValidUsername("abc 123"));
    }

    @Test
    public void nicknamesTakeChineseWordsAndSpaces() {
        assertTrue(ValidateUtil.isValidNickname("张三 Li_4"));
        // An empty nickname fails, and so does punctuation, while Chinese, Latin letters, digits,
        // underscore and a space pass.
        assertFalse(ValidateUtil.isValidNickname(""));
        assertFalse(ValidateUtil.isValidNickname("a!"));
    }
}
