/*
 * Lazily created singleton around the pinyin4j converter. It holds one output format that is set
 * once in the constructor and reused for every conversion, and it converts text character by
 * character.
 */
package org.garrorio.app.model.sort;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells a name in pinyin, lower case and without tones: "张三" becomes "zhangsan". Characters
 * that are not Chinese stay as they are.
 */
public class PinyinHelper {

    private static PinyinHelper instance;

    /**
     * Shared by every call; its settings are made in the constructor and not changed afterwards.
     */
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinHelper() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    public String toPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        // Each char is looked up on its own, so "a张" becomes "a" followed by "zhang", giving
        // "azhang".
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // A character with several readings keeps only the first one pinyin4j lists. A null or
            // empty result, as for letters and digits, keeps the character unchanged.
            pinyin.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
        }
        return pinyin.toString();
    }
}
