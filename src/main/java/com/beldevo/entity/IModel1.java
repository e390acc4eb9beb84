/*
 * Declares dispose and a nested callback that passes T on success and K on failure.
 */
package com.beldevo.entity;

public interface IModel1 {
    public void dispose();

    public interface ResultListener<T, K>
    {
        void onSucceed(T data);

        void onFailed(K data);

    }
}
