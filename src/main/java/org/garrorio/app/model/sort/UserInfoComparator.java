package org.garrorio.app.model.sort;

import java.util.Comparator;

import org.garrorio.app.bean.UserInfo;

public class UserInfoComparator implements Comparator {


    /** Orders "@" entries first and "#" entries last, the rest by sort letter. */
    public int compareSortLetter(UserInfo o1, UserInfo o2) {
        // Equal letters compare equal. Otherwise '@' and '#' are checked before any letter
        // comparison. Other letters use String.compareTo, so uppercase sorts before lowercase.
        if (o1.getSortLetter().equals(o2.getSortLetter())) {
            return 0;
        } else if ("@".equals(o1.getSortLetter())|| "#".equals(o2.getSortLetter())) {
            return -1;
        } else if ("#".equals(o1.getSortLetter())|| "@".equals(o2.getSortLetter())) {
            return 1;
        } else {
            return o1.getSortLetter().compareTo(o2.getSortLetter());
        }
    }

    /**
     * Drops non-word characters, then appends '?' after every character except the first; e.g.
     * "a-bc" becomes "ab?c?".
     */
    public String toSortKey(String key) {
        StringBuffer buffer = new StringBuffer();
        key=key.replaceAll("\\W","");
        char[] keyChars = key.toCharArray();
        for (int i = 0; i < keyChars.length; ++i) {
            buffer.append(keyChars[i]);
            if(i!=0){
                buffer.append("?");
            }
        }
        return buffer.toString();
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareSortLetter((UserInfo) lhs, (UserInfo) rhs);
    }

}
