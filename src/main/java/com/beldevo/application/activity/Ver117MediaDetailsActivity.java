/*
 * Shows a swipeable pager over a list of photos and videos passed in through the launching intent,
 * with a header holding the current index and parent folder name, plus share and delete actions.
 * checkIntent reads the extras, bindViews attaches the adapter and page listener, and initData
 * fills the header for the starting page. The shared state is the position, the bean list (the
 * same list object the adapter reads) and currentPath; onPageSelected keeps all three in step, and
 * deletion edits the list in place, refreshes the pager and posts a PositionHolder event on
 * EventBus.
 */
package com.beldevo.application.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.IxraVia.TsCustomplay.Ver117MultiMediaBean;
import com.IxraVia.TsCustomwidget.Ver117MediaViewPager;
import com.github.chrisbanes.photoview.PhotoView;
import com.beldevo.R;
import com.beldevo.application.activity.PlayView.Ver117VideoPlayActivity;

import app.core.dialog.ConfirmDialog;
import app.core2.FileUtil;
import app.core2.LogUtil;
import com.bumptech.glide.Glide;
import d.i.a.a.l_2;
import app.model.PositionHolder;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Ver117MediaDetailsActivity extends  Ver117WithBackActivity{
    @BindView(R.id.ver117_viewPager)
    public Ver117MediaViewPager ver117viewPager;
    @BindView(R.id.ver117_tv_index)
    public TextView ver117index;
    @BindView(R.id.ver117_tv_name)
    public TextView ver117tv_name;
    private int position = -1;
    private ArrayList<Ver117MultiMediaBean> mediaBeans;
    private MediaPagerAdapter pagerAdapter;
    private ConfirmDialog deleteDialog;
    private String currentPath;

    /**
     * The list is cast to ArrayList for the Parcelable extra, so callers must pass an ArrayList or
     * the cast throws ClassCastException.
     */
    public static void startMediaDetails(Context context, List<Ver117MultiMediaBean> multiMediaBeans, int pos) {
        Intent intent = new Intent(context, Ver117MediaDetailsActivity.class);
        intent.putParcelableArrayListExtra("multiMediaBeans", (ArrayList<? extends Parcelable>) multiMediaBeans);
        intent.putExtra("POS", pos);
        context.startActivity(intent);
    }

    @Override
    public boolean checkIntent( Intent intent) {
        mediaBeans = intent.getParcelableArrayListExtra("multiMediaBeans");
        // A missing POS extra defaults to page 0; a missing list or a negative index makes the
        // check fail.
        position = intent.getIntExtra("POS",0);
        return mediaBeans!=null&&position>=0;
    }

    @OnClick({R.id.ver117_iv_share,R.id.ver117_iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ver117_iv_share: {
                File file = new File(currentPath);
                Uri imageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(getActivity(), getPackageName() + ".FileProvider", file);
                } else {
                    imageUri = Uri.fromFile(file);
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType(mediaBeans.get(position).isVideo() ? "video/*" : "image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

                startActivity(Intent.createChooser(shareIntent, getString(R.string.sharever117_)));
            }
            break;
            case R.id.ver117_iv_delete: {
                    LogUtil.logDebug(currentPath);
                // The dialog is built once and reused; the listener is replaced on every click,
                // and it reads position and currentPath when confirmed, not when it is set.
                if (deleteDialog == null) {
                    deleteDialog = new ConfirmDialog.ConfirmDialogBuilder()
                            .withMessage(getString(R.string.ver117_sure_delete))
                            .withCancelable(false)
                            .withNegativeButton(true)
                            .build();
                }

                deleteDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // If the current path no longer exists, nothing changes and no success
                        // message is shown.
                        if(FileUtil.exists(currentPath)){
                            // Deleting a later page moves back one page: with 4 items at position
                            // 2, item 2 is removed and page 1 is selected, which lets
                            // onPageSelected update position, index and currentPath.
                            if(position>0){
                                mediaBeans.remove(position);
                                // Posted before the pager redraws, which may select another page
                                // and change position.
                                EventBus.getDefault().post(new PositionHolder(position));
                                pagerAdapter.notifyDataSetChanged();
                                ver117viewPager.setCurrentItem(position-1);
                            }else if(position==0){
                                // At the first page the next item slides into index 0, so the
                                // selected item number stays the same and the header and
                                // currentPath are refreshed here directly; for example, 3 items
                                // become 2 and the index reads 1/2.
                                if(mediaBeans.size()>1){
                                    mediaBeans.remove(position);
                                    pagerAdapter.notifyDataSetChanged();
                                    EventBus.getDefault().post(new PositionHolder(position));
                                    ver117viewPager.setCurrentItem(position);
                                    ver117index.setText((position + 1) + "/" + mediaBeans.size());
                                    currentPath = mediaBeans.get(position).getPath();
                                    ver117tv_name.setText(parseParentFolderName(currentPath));
                                }else{
                                    EventBus.getDefault().post(new PositionHolder(position));
                                    finish();
                                }
                            }

                            showMessage(R.string.delete_ver117_success);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                deleteDialog.show(getSupportFragmentManager(), tag);
            }
            break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        ver117index.setText((position+1)+"/"+mediaBeans.size());
        currentPath = mediaBeans.get(position).getPath();
        ver117tv_name.setText(parseParentFolderName(currentPath));

    }

    /**
     * Returns the second-to-last path segment, so "/a/b/c.jpg" splits into "", "a", "b", "c.jpg"
     * and gives "b". A path with no slash makes the index -1 and a null path fails in split; both
     * fall through to the empty string.
     */
    private String parseParentFolderName(String path) {
        try {
            String[] split = path.split("/");
            return split[split.length - 2];
        } catch (Exception e) {

        }
        return "";
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // The adapter gets the same list object as mediaBeans, so removals made in the delete
        // handler are seen by the pager after notifyDataSetChanged.
        pagerAdapter = new MediaPagerAdapter(mediaBeans);
        ver117viewPager.setAdapter(pagerAdapter);
        // The listener is attached after this jump, so the starting page raises no onPageSelected
        // and its header is filled by initData instead.
        ver117viewPager.setCurrentItem(position);
        ver117viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int ver117position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int ver117position) {
                resetAllPhotoZoom();
                position = ver117position;
                // The header is 1-based: selecting page 2 of 5 shows 3/5.
                ver117index.setText((ver117position + 1) + "/" + mediaBeans.size());
                currentPath = mediaBeans.get(ver117position).getPath();
                ver117tv_name.setText(parseParentFolderName(currentPath));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_media_details;
    }

    /**
     * Builds one page per bean on demand and uses the inflated view itself as the page key. It
     * reads the activity's list directly, so the list must change before notifyDataSetChanged is
     * called.
     */
    public class MediaPagerAdapter extends PagerAdapter {
        private List<Ver117MultiMediaBean> beans;

        public MediaPagerAdapter(List<Ver117MultiMediaBean> multiMediaBeans) {
            this.beans = multiMediaBeans;
        }

        @Override
        public int getCount() {
            return beans != null && beans.size() != 0
                    ? beans.size()
                    : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            // The view is inflated without a parent and added to the container by hand below. The
            // same view is returned as the key that isViewFromObject and destroyItem rely on.
            View view = LayoutInflater.from(context).inflate(R.layout.lay_ver117item_media_details, null);

            PhotoView photoView = (PhotoView) view.findViewById(R.id.ver117_photoView);
            ImageButton imageButton = (ImageButton) view.findViewById(R.id.ver117_ib_play);

            Ver117MultiMediaBean bean = beans.get(position);
            // The play button appears only for video beans and opens the video player with the
            // parent folder name and the file path.
            imageButton.setVisibility(bean.isVideo() ? View.VISIBLE : View.GONE);

            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Ver117VideoPlayActivity.startActivity(
                            getActivity(),
                            parseParentFolderName(bean.getPath()),
                            bean.getPath()
                    );
                }
            });
            Glide.with(context).load(bean.getPath()).into(photoView);

            container.addView(view);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all
            // pages, which lets a deletion shift the following items into place.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Walks the pager's direct children and runs the reset below for each child that is a
     * PhotoView; an exception for one child is printed and the loop goes on to the next.
     */
    private void resetAllPhotoZoom() {
        int count = ver117viewPager.getChildCount();
        for (int i = 0; i < count; i ++){
            View view = ver117viewPager.getChildAt(i);
            if (view != null){
                try {
                    if (view instanceof PhotoView) {
                        PhotoView photoView = (PhotoView) view;
                        l_2 photoViewAttacher = new l_2(photoView);
                        photoViewAttacher.H().reset();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

}
