/*
 * Photo tab of the album. It lists the snapshot folder, opens a tapped photo in the details pager,
 * deletes files the pager reports as deleted, and shares checked photos through the system
 * chooser. Entries with a non-empty date are day headers and are left out of what goes to the
 * pager or to sharing. openMedia fills pagerPhotos and onPhotoDeleted indexes into it, so each
 * delete position refers to the list built for the latest pager launch.
 */
package app.devices.listui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.IxraVia.TsCustomplay.Ver117MultiMediaBean;
import com.beldevo.R;
import com.beldevo.application.activity.Main.Ver117AlbumFragment;
import com.beldevo.application.activity.Main.Ver117MediaFragment;
import com.beldevo.application.activity.Ver117MediaDetailsActivity;

import alarm.settings.AlarmCallback;
import app.core2.PlayNodeUtils;
import app.core2.Ver117Files;
import app.model.PositionHolder;
import app.model.StatusHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The album's photo tab: the snapshots, grouped by day. A tap opens them in the photo pager;
 * a photo deleted there is deleted from the card here.
 */
public class PhotoListFragment extends Ver117MediaFragment {

    /** The photos handed to the pager, in its order; its delete events index this list. */
    private ArrayList<Ver117MultiMediaBean> pagerPhotos = new ArrayList<>();

    @Override
    public boolean isEventValid(StatusHolder event) {
        // An album event is accepted only when its status is the photo tab's.
        return event.getStatus() == Ver117AlbumFragment.TAB_PHOTO;
    }

    @Override
    public String getMediaDirectory() {
        return PlayNodeUtils.getSnapPath();
    }

    /**
     * The list holds day headers too; the pager gets the photos only, opened at the tapped one.
     */
    @Override
    public void openMedia(List<Ver117MultiMediaBean> data, int position) {
        pagerPhotos = new ArrayList<>();
        // If the tapped position is a day header, index stays 0 and the pager opens at the first
        // photo.
        int index = 0;
        for (int i = 0; i < data.size(); i++) {
            // Day headers are skipped, which shifts the indexes. For [header, p1, p2, header, p3],
            // a tap at 4 opens the pager at index 2.
            if (!TextUtils.isEmpty(data.get(i).getDate())) {
                continue;
            }
            if (i == position) {
                index = pagerPhotos.size();
            }
            pagerPhotos.add(data.get(i));
        }
        Ver117MediaDetailsActivity.startMediaDetails(getActivity(), pagerPhotos, index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoDeleted(PositionHolder event) {
        // Positions outside the list are dropped instead of throwing.
        if (event.getPosition() < 0 || event.getPosition() >= pagerPhotos.size()) {
            return;
        }
        // The photo leaves pagerPhotos at once, whether or not the file delete then succeeds, so
        // later positions refer to the shorter list.
        String path = pagerPhotos.remove(event.getPosition()).getPath();
        Ver117Files.deleteFiles(getActivity(), Collections.singletonList(path), new AlarmCallback.ResultCallback<Integer, String>() {
            @Override
            public void onSuccess(Integer message) {
                // Reads the folder again.
                initData();
            }

            @Override
            public void onFailure(String message) {
                showToastText(message);
            }
        });
    }

    @Override
    public void shareMedia(List<Ver117MultiMediaBean> data) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Ver117MultiMediaBean bean : data) {
            // Only checked photos are shared; day headers are skipped even when they are checked.
            if (bean.isCheck() && TextUtils.isEmpty(bean.getDate())) {
                // Files are passed as content URIs under the FileProvider authority made of the
                // package name plus ".FileProvider".
                uris.add(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".FileProvider", new File(bean.getPath())));
            }
        }
        // With nothing selected, a toast is shown instead of an empty chooser.
        if (uris.isEmpty()) {
            showToast(R.string.no_file_ver117_selected);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // The read grant lets the receiving app open these URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.sharever117_)));
    }
}
