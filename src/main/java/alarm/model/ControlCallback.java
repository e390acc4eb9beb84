/*
 * Declares callbacks that turn audio, sound, talk, mute, record or light on or off per type, set a
 * volume, pass device info and signal a stop.
 */
package alarm.model;

public interface ControlCallback {
	void setAudioEnabled(int type, boolean open);

	void setSoundEnabled(int type, boolean open);

	void setTalkEnabled(int type, boolean open);

	void setMuteEnabled(int type, boolean open);

	void setRecordEnabled(int type, boolean open);

	void setLightEnabled(int type, boolean open);

	void setVolume(int type, int vol);

	void onDeviceInfo(int type, int edit, String text, String addString, int posButton);

	void onStop();
}
