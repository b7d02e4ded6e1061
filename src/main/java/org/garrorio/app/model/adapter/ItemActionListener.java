package org.garrorio.app.model.adapter;

/**
 * Hears a tap and a long press on a list row, by the row's position in the list.
 */
public interface ItemActionListener {

    void onItemClick(int position);

    void onItemLongClick(int position);
}
