/*
 * A no-argument action that Dispatcher.post runs on the main thread.
 */
package async.android.main.thread.dispatch.callback;

public interface Callback {
    void call();
}
