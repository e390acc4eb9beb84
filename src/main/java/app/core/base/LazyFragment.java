/*
 * Defers a subclass's data loading until the fragment is both visible to the user and has its view
 * created, then calls onLazyLoad at most once per instance. isViewCreated is set in onCreateView
 * and the visibility comes from the user visible hint. Whichever of onViewCreated or
 * setUserVisibleHint happens second triggers the load.
 */
package app.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.core.mvp.BaseMvpFragment;
import app.core.mvp.MvpContract;

public abstract class LazyFragment<Presenter extends MvpContract.MvpPresenter>
        extends BaseMvpFragment<Presenter> {

    private boolean isViewCreated;//View是否已被创建

    private boolean isDataLoaded;//数据是否已被加载

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before the view is actually built and never reset, so it stays true after the view
        // is destroyed.
        isViewCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //如果在切换到本Fragment之前就已经创建了View,则当View创建完成就加载数据
        if (getUserVisibleHint()) {
            // The flag is set before the call and never cleared, so the load is not repeated even
            // when the view is recreated.
            if (!isDataLoaded) {
                isDataLoaded = true;
                onLazyLoad();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {//如果View已被创建并且可见
            if (!isDataLoaded) {
                isDataLoaded = true;
                onLazyLoad();
            }
        }
    }

    public abstract void onLazyLoad();
}
