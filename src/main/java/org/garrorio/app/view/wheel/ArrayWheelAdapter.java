package org.garrorio.app.view.wheel;

/**
 * The items of an array, as text. The length given with them is not needed to show them.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private final T[] items;

    public ArrayWheelAdapter(T[] items, int length) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public String getItem(int index) {
        return items[index].toString();
    }
}
