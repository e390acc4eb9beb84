/*
 * Base activity for the view side of a presenter/view pair. Once the content view is set it calls
 * createPresenter, and it keeps whatever presenter arrives through setPresenter. It shows messages
 * as short toasts, sets up the toolbar only when canUseToolbar is true, and destroys the presenter
 * in onDestroy.
 */
package com.IxraVia.TsCustombase.mvp;

import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.core.mvp.MvpContract;
import com.IxraVia.TsCustombase.Ver117BackActivity;

/**
 * view层
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Ver117BaseMVPActivity<Presenter extends MvpContract.MvpPresenter> extends Ver117BackActivity implements MvpContract.MvpView<Presenter> {

    public Presenter presenter;

    /**
     * 是否使用toolbar
     */
    public abstract boolean canUseToolbar();

    @Override
    public void setupToolbar(Toolbar toolbar) {
        if (canUseToolbar()) {
            super.setupToolbar(toolbar);
        }
    }


    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void showMessage(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void afterSetContentView() {
        super.afterSetContentView();
        // The returned presenter is discarded here; the field is only filled through setPresenter.
        this.createPresenter();
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers an activity destroyed before setPresenter ran; super.onDestroy
        // runs first.
        if (this.presenter != null) {
            this.presenter.destroy();
        }
    }

    /**
     * 创建presenter
     */
    public abstract Presenter createPresenter();

}
