package app.core.base.callback;

/**
 * Result of a request that fails with a string resource id.
 */
public interface ApiCallback {
    interface ResultCallback<T> {
        void onSuccess(T result);

        void onFailure(int resId);
    }
}
