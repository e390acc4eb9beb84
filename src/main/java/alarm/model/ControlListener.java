package alarm.model;

/**
 * Receives control state changes; action is passed through with each change.
 */
public interface ControlListener {
	void setAudioEnabled(int action, boolean enable);

	void setSoundEnabled(int action, boolean enable);

	void setTalkEnabled(int action, boolean enable);

	void setMuteEnabled(int action, boolean enable);

	void setVolume(int action, int left);

	void setRecordEnabled(int action, boolean enable);

	/**
	 * Reports device information with its type, text and two edit values.
	 */
	void onDeviceInfo(int action, int type, String info, String edit, int edit2);
}
