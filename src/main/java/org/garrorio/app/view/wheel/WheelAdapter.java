package org.garrorio.app.view.wheel;

/**
 * The items that a WheelView offers, by index.
 */
public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);
}
