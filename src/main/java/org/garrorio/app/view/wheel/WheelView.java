/*
 * Shows a WheelAdapter's items on a NumberPicker, with indices 0 to count − 1 as its values and
 * the texts with the label as its displayed values. setAdapter and setLabel both rebuild that
 * list. Changes made by scrolling come through onValueChange. setCurrentItem calls it itself, so
 * registered listeners hear both.
 */
package org.garrorio.app.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel over a WheelAdapter's items, each followed by the label. Its listeners hear every
 * change of the current item, by a scroll or by setCurrentItem.
 */
public class WheelView extends NumberPicker implements NumberPicker.OnValueChangeListener {

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private WheelAdapter adapter;
    private String label = "";

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocking descendant focus keeps the picker's own text field from taking focus, so items
        // are chosen by scrolling only.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Registers itself, so scrolls fan out to changingListeners through onValueChange.
        setOnValueChangedListener(this);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        showItems();
    }

    public void setLabel(String label) {
        this.label = label;
        showItems();
    }

    private void showItems() {
        if (adapter == null) {
            return;
        }
        String[] values = new String[adapter.getItemsCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = adapter.getItem(i) + label;
        }
        // Clears the old texts first, so that changing the range never meets an array whose length
        // belongs to the earlier item count.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        int old = getValue();
        // setValue clamps the index to the range, or wraps it when the wheel is cyclic, and it
        // calls no listener.
        setValue(index);
        // Compares against the value after clamping, so asking for an index past the end while
        // already on the last item notifies no one.
        if (old != getValue()) {
            onValueChange(this, old, getValue());
        }
    }

    public void setCyclic(boolean isCyclic) {
        setWrapSelectorWheel(isCyclic);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldVal, newVal);
        }
    }
}
