package app.wheel;

/**
 * ArrayWheelAdapter and NumericWheelAdapter return null for an index outside 0..getCount()-1.
 */
public interface WheelAdapter {
    /**
     * Gets items count
     * @return the count of items
     */
    int getCount();

    /**
     * Get maximum item length,It is used to determine the wheel width.
     * If -1,it means it doesn't matter.
     */
    int getMaxLength();
    /**
     * Gets an item by index
     * @param index the item index
     * @return the item
     */
    String getItem(int index);
}
