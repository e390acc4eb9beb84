/*
 * Feeds a ViewPager a fixed array of prebuilt views, one page per element; instantiateItem
 * attaches a view and returns it as the page key, destroyItem detaches it, and isViewFromObject
 * matches key and view by identity.
 */
package alarm.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ImagePagerAdapter extends PagerAdapter {

    private View[] imageViews;

    public ImagePagerAdapter(View[] imageViews) {
        this.imageViews = imageViews;
    }

    /**
     * Casts the container to ViewPager, so any other ViewGroup throws ClassCastException here.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(imageViews[position]);
    }

    @Override
    public int getCount() {
        return imageViews.length;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(imageViews[position]);
        return imageViews[position];
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
