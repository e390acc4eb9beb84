package alarm.model;

/**
 * Receives the playback state changes of the canvas at index.
 */
public interface ControlListener {
	void onAudioStateChanged(int index, boolean audio);

	void onShowStateChanged(int index, boolean isShow);

	void onTalkStateChanged(int index, boolean isTalk);

	void onPlayStateChanged(int index, boolean start);

	void onStreamChanged(int index, int stream);

	void onRecordStateChanged(int index, boolean recording);

	/**
	 * Reports a canvas state with its rate text, title and the number of canvases per page.
	 */
	void onStateChanged(int index, int updateFlag, String devCode, String devName, int onePageNum);
}
