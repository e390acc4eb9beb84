/*
 * Adds a presenter to BaseFragment. createPresenter is invoked on attach, and the presenter field
 * is filled through setPresenter, which BasePresenter's constructor calls. On destroy the
 * presenter is released, which in BasePresenter also clears this field through setPresenter(null).
 */
package app.core.mvp;

import android.content.Context;
import android.widget.Toast;

import app.core.base.BaseFragment;

public abstract class BaseMvpFragment<Presenter extends MvpContract.MvpPresenter>
        extends BaseFragment implements MvpContract.MvpView<Presenter> {

    public Presenter presenter;

    public abstract Presenter createPresenter();

    @Override
    public void showMessage(int messageId) {
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The return value is ignored, so the field is set only if the new presenter calls
        // setPresenter, as BasePresenter does.
        this.createPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
