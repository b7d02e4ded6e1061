/*
 * EditText that acts as its own input filter, checking every insertion character by character and
 * rejecting the whole insertion on a match. setCounter swaps in a filter list that adds a length
 * cap and keeps a TextView showing the current length against that cap.
 */
package org.garrorio.app.view.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

/**
 * An EditText that refuses emoji. setCounter caps the length and shows "n/max" in the counter.
 */
public class ContainsEmojiEditText extends EditText implements InputFilter {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replaces any filters set from XML, so this filter is the only one until setCounter runs.
        setFilters(new InputFilter[]{this});
    }

    /**
     * Drops the typed or pasted text when it holds an emoji, a surrogate pair or a symbol.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            // Emoji outside the basic plane arrive as surrogate pairs, and many symbols are
            // OTHER_SYMBOL. Returning "" drops the entire inserted chunk, not just the offending
            // character, while null keeps the input as it is.
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }

    public void setCounter(final TextView counter, final int max) {
        // Re-sets the whole filter array, so the emoji check must be listed again next to the
        // length cap.
        setFilters(new InputFilter[]{this, new InputFilter.LengthFilter(max)});
        if (counter == null) {
            return;
        }
        // Shows the current count right away, before any edit happens.
        counter.setText(length() + "/" + max);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts UTF-16 chars, which matches the unit LengthFilter caps, so the count
                // never exceeds max.
                counter.setText(s.length() + "/" + max);
            }
        });
    }
}
