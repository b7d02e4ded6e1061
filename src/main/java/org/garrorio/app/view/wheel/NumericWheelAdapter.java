/*
 * Maps index i to minValue + i, so 1 to 12 gives 12 items. Index 0 is "1", or "01" with the format
 * "%02d".
 */
package org.garrorio.app.view.wheel;

/**
 * The whole numbers from minValue to maxValue, each written with format when one is given.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        // Both ends are counted, so equal bounds give one item.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        int value = minValue + index;
        return format == null ? String.valueOf(value) : String.format(format, value);
    }
}
