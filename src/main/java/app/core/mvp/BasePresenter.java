/*
 * Presenter base that holds its view weakly and links both sides on construction: the constructor
 * stores the view and hands itself to view.setPresenter. destroy undoes the link by clearing the
 * view's presenter and dropping the reference. getView returns null once the view has been
 * collected or destroyed.
 */
package app.core.mvp;

import java.lang.ref.WeakReference;

public class BasePresenter<T extends MvpContract.MvpView> implements MvpContract.MvpPresenter {

    private WeakReference<T> viewRef;

    public BasePresenter(T view) {
        this.attachView(view);
    }

    @Override
    public void start() {
    }

    private void attachView(T view) {
        this.viewRef = new WeakReference<>(view);
        // view must be non-null, otherwise this call throws a NullPointerException.
        view.setPresenter(this);
    }


    @Override
    public void destroy() {
        // Does nothing when the view has already been collected.
        if (viewRef != null && viewRef.get() != null) {
            T view = viewRef.get();
            if (view != null) {
                view.setPresenter(null);
            }
            viewRef.clear();
            viewRef = null;
        }
    }

    public final T getView() {
        return viewRef != null ? viewRef.get() : null;
    }

}
