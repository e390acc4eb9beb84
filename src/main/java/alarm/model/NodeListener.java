/*
 * Callback for a received integer code or a received text message.
 */
package alarm.model;

public interface NodeListener {

    void onCodeReceived(Integer type);

    void onTextReceived(String text);
}
