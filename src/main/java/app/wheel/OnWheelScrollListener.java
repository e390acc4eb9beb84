package app.wheel;

import com.beldevo.application.CustomWidget.WheelListView.Ver117WheelView;

/**
 * Each callback gets the wheel that scrolled, so one listener can serve several wheels.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method that invoke when wheel scroll starts.
     *
     * @param wheel
     *            Ver117WheelView, the wheel has been scrolled.
     */
    void onScrollingStarted(Ver117WheelView wheel);

    /**
     * Callback method that invoke when wheel scroll finished.
     *
     * @param wheel
     *            Ver117WheelView, the wheel has been scrolled.
     */
    void onScrollingFinished(Ver117WheelView wheel);
}
