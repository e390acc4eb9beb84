package app.wheel;

import com.beldevo.application.CustomWidget.WheelListView.Ver117WheelView;

/**
 * Each call gives the wheel that changed, with its previous and new value.
 */
public interface WheelChangedListener {
    /**
     * Callback method that invoke when the wheel's current value changes.
     *
     * @param wheel
     *            Ver117WheelView, the wheel whose value has changed.
     * @param oldValue
     *            int, old value
     * @param newValue
     *            int, new Value
     */
    void onChanged(Ver117WheelView wheel, int oldValue, int newValue);
}
