/*
 * Contract pairing a view that receives its presenter and shows messages with a presenter that can
 * be started and released.
 */
package app.core.mvp;

import androidx.annotation.StringRes;

public interface MvpContract {
    interface MvpView<T extends MvpPresenter> {
        void setPresenter(T presenter);

        void showMessage(@StringRes int messageId);

        void hideLoading();

    }

    interface MvpPresenter {

        void start();

        /**
         * release Presenter
         */
        void destroy();
    }
}
