package alarm.model;

/**
 * Told which canvas a touch went down on.
 */
public interface ChannelTouchListener {
	/**
	 * Only the canvas index is passed, not the touch position or event.
	 */
	void onChannelTouch(int index);
}
