package alarm.model;

/**
 * Told when another canvas becomes the selected one.
 */
public interface SelectChangeListener {
	/**
	 * Only the newly selected index is passed; the previous one is not.
	 */
	void onSelectChanged(int index);
}
