package app.wheel;

public class ArrayWheelAdapter<T> implements WheelAdapter {
    /** The default items length */
    public static final int DEFAULT_LENGTH = -1;

    // items
    private T items[];
    // length
    private int length;

    /**
     * Constructor
     * @param items the items
     * @param length the max items length
     */
    public ArrayWheelAdapter(T items[], int length) {
        // Length is only reported through getMaxLength; getCount still covers every item.
        this.items = items;
        this.length = length;
    }

    /**
     * Constructor
     * @param items the items
     */
    public ArrayWheelAdapter(T items[]) {
        // DEFAULT_LENGTH (-1) tells the wheel the width does not matter.
        this(items, DEFAULT_LENGTH);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < items.length) {
            // Items must not be null here. An index outside the array gives null.
            return items[index].toString();
        }
        return null;
    }

    @Override
    public int getMaxLength() {
        return length;
    }
}
