/*
 * Callback contracts: a no-argument action and a generic success/failure pair.
 */
package alarm.settings;

public interface AlarmCallback {
    public interface ResultCallback<T, K> {
        void onSuccess(T t);

        void onFailure(K k);
    }

    void execute();
}
