/*
 * Presents the consecutive integers from minValue to maxValue as wheel items, formatted as
 * strings.
 */
package app.wheel;

public class NumericWheelAdapter implements WheelAdapter {
    private static final int DEFAULT_MIN_VALUE = 0;
    public static final int DEFAULT_MAX_VALUE = 9;

    private int minValue;

    private int maxValue;

    private String format;

    public NumericWheelAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    public NumericWheelAdapter(int minValue, int maxValue) {
        // The default format pads to two digits, so 7 shows as 07.
        this(minValue, maxValue, "%02d");
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getCount() {
        // Inclusive range: 0 to 9 gives 10 items.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getCount()) {
            int value = minValue + index;
            // A null format falls back to plain decimal text.
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getMaxLength() {
        // Digits of the larger magnitude, plus one for a minus sign: for -15 to 9 that is 2 + 1 =
        // 3.
        int maxLen = Integer.toString(Math.max(Math.abs(maxValue), Math.abs(minValue))).length();
        if (minValue < 0) {
            maxLen++;
        }
        return maxLen;
    }
}
