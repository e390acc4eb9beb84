/*
 * Builds a grid of the images and videos found in a user media directory, lets the user open a
 * photo or play a video, and deletes the items the user selects. onCreate creates the shared list,
 * also published through MediaHolder.mediaList, then shows a progress dialog and starts
 * LoadThread. loadFiles fills the list and posts a message, and LoadHandler turns that message
 * into an adapter; ThumbnailTask then fills in each item's bitmap and refreshes the grid. The menu
 * button copies the adapter's selection flags into the items, and DeleteTask removes the selected
 * files and reloads the listing.
 */
package com.beldevo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.beldevo.adapter.ImageGridAdapter;
import com.beldevo.data.MediaHolder;
import com.beldevo.entity.Config;
import com.beldevo.entity.MediaListItem;
import app.dialog.LoadingDialog;
import com.beldevo.utils.FileUtils;
import com.beldevo.utils.ImageUtils;
import com.beldevo.application.activity.PlayView.Ver117VideoPlayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AcImageResource extends Activity {

	private Handler handler;
	private ProgressDialog progressDialog;
	private ImageGridAdapter adapter;
	/**
	 * Static so other classes reach the same list; it is replaced with a new empty list on each
	 * onCreate.
	 */
	public static List<MediaListItem> mediaItems;
	private Button backButton,menuButton;
	
	/**
	 * Message codes that LoadHandler tells apart: one for a finished listing, one for a directory
	 * that could not be ensured.
	 */
	private final int loadedMessage = 8888;
	private final int errorMessage = 8889;
	private GridView gridView;
	private boolean selectAll = false;
	LoadingDialog deleteDialog;
	/**
	 * Display size read in onCreate and handed to the adapter.
	 */
	private int screenWidth=0, screenHeight = 0;
	/**
	 * 添加文件
	 */
	public void addItem(Bitmap bmp, String fileName, String description, boolean isVideo) {
		// Appends to the end, so items keep the order given by the caller; bmp may be null until
		// ThumbnailTask fills it.
		MediaListItem mediaItem = new MediaListItem();
		mediaItem.bmp = bmp;
		mediaItem.fileName = fileName;
		mediaItem.description = description;
		mediaItem.isVideo = isVideo;
		mediaItems.add(mediaItem);
	}
	
	/**
	 * 查找文件
	 */
	public MediaListItem findItem(String fileName) {
		// Linear scan comparing names case-insensitively; the first match wins, and null means no
		// item has that name.
		for (int i = 0; i < mediaItems.size(); i++) {
			MediaListItem mediaItem = mediaItems.get(i);
			if (mediaItem.fileName.equalsIgnoreCase(fileName))
				return mediaItem;
		}
		return null;
	}

	/**
	 * 加载文件 
	 */
	public void loadFiles() {
		// Runs on LoadThread at start and on the UI thread after a delete; when the directory
		// can't be ensured nothing is added and only the error message is sent.
		if (FileUtils.ensureDirectory(Config.UserImageDir)) {
			List<String> temp = FileUtils.listFiles(Config.UserImageDir);
			for (int i = 0; i < temp.size(); i++) {
				String name = temp.get(i);
				// The title is the text after the last slash, e.g. "/sd/img/a.jpg" gives "a.jpg";
				// with no slash lastIndexOf gives -1, so the whole name is kept.
				String title = name.substring(name.lastIndexOf("/") + 1);
				// An entry counts as video when "mp4" appears anywhere in its path, not only as
				// the extension; its bitmap starts null.
				addItem(null, name, title, name.contains("mp4"));
			}

			// The grid is built in LoadHandler on the UI thread rather than here, because this
			// method may run off the UI thread.
			Message msg = Message.obtain();
			msg.what = loadedMessage;
			handler.sendMessage(msg);
		} else
			handler.sendEmptyMessage(errorMessage);
	}

	/**
	 * 查看大图 
	 */
	public void openImage(String str) {
		System.out.println("文件名："+str);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// A file URI with a generic image MIME type lets the system choose an activity that can
		// view it.
		intent.setDataAndType(Uri.fromFile(new File(str)), "image/*");
		startActivity(intent);
	}

	/**
	 * 播放视频 
	 */
	public void playVideo(String filePath) {
		// Paths with and without "_new" both open Ver117VideoPlayActivity, which receives the full
		// path under the "fileName" extra.
		if (filePath.contains("_new")) {
			Intent intent = new Intent(this, Ver117VideoPlayActivity.class);
			intent.putExtra("fileName", filePath);
			System.out.println("发过去的的：：~~~！~"+filePath);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, Ver117VideoPlayActivity.class);
			intent.putExtra("fileName", filePath);
			System.out.println("发过去的的：：~~~！~"+filePath);
			startActivity(intent);
		}
	}

	/**
	 * 删除文件 
	 */
	public boolean deleteItem(int index) {
		System.out.println("调用了删除方法没有方法~~~~~~~~~~~~~");
		// Deletes the file at the stored path and returns File.delete's result; the list entry
		// itself is left in place.
		return new File(mediaItems.get(index).fileName).delete();
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_image_list);
		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// A fresh list is shared through MediaHolder before loading begins, so the viewer works on
		// the same item objects.
		mediaItems = new ArrayList<MediaListItem>();
		MediaHolder.mediaList = mediaItems;
		// Created on the UI thread, so its messages are handled there.
		handler = new LoadHandler();
		
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(new ButtonClickListener());
		menuButton = (Button) findViewById(R.id.menu_btn1);
		menuButton.setOnClickListener(new ButtonClickListener());
		// The dialog cannot be cancelled, so the user waits until LoadHandler dismisses it.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
			progressDialog.setTitle(getString(R.string.loading_list));
			progressDialog.setMessage(getString(R.string.wait_list));
		}
		progressDialog.show();
		// Loading runs off the UI thread; the dialog stays up until a loaded or error message
		// arrives.
		new LoadThread().start();

	}
	public class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back_btn:
				finish();
				break;
			case R.id.menu_btn1:
				boolean hasSelect = false;
				// The loop is skipped when no adapter exists yet; otherwise each flag in
				// adapter.selectedStates is copied onto the item at the same index of mediaItems.
				for(int i=0;adapter!=null&&i<adapter.selectedStates.length;i++){
					String temp= i+"isSelected:"+adapter.selectedStates[i];
					mediaItems.get(i).isSelected = adapter.selectedStates[i];
					if(adapter.selectedStates[i])
						hasSelect = true;
				}
				// Deletion starts only when at least one flag is set; otherwise a hint toast is
				// shown.
				if(hasSelect){
					new DeleteTask().execute();
				}else{
					Toast.makeText(AcImageResource.this, R.string.tips_select, Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}

	}
	public class DeleteTask extends AsyncTask<Void, Void, Boolean> {
		 
		@Override
		protected Boolean doInBackground(Void... params) {
			// Runs off the UI thread; the result is always true, whatever each File.delete
			// returned.
			for(int i = 0; i < mediaItems.size(); i++){
				if(mediaItems.get(i).isSelected){
					deleteItem(i);
				}
			}
			return true;
		} 
		@Override
		protected void onPostExecute(Boolean result) {
			// deleteDialog was created in onPreExecute, which runs before this method.
			deleteDialog.dismiss();
			Toast.makeText(AcImageResource.this, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
			// The list is emptied after deleting so that loadFiles below appends a
			// fresh listing instead of duplicating entries.
			mediaItems.clear();
			loadFiles();
			super.onPostExecute(result);
		}
		@Override
		protected void onPreExecute() {
			// The dialog is created once and reused by later deletes.
			if(deleteDialog==null){
				deleteDialog = new LoadingDialog(AcImageResource.this);
			}
			deleteDialog.show();
			super.onPreExecute();
		}
		 
	}

	class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if (!mediaItems.get(position).isVideo) {
				Intent i = new Intent(AcImageResource.this, AcImageView.class);
				i.putExtra("position", position);
				startActivity(i);
			} else
				playVideo(mediaItems.get(position).getFileName());
		}
	}

	class LoadHandler extends Handler { 
		@Override
		public void handleMessage(Message msg) {
			// load
			if (msg.what == loadedMessage) {
				// A new adapter is made on every load, including reloads after a delete, and the
				// grid is re-bound to it.
				adapter = new ImageGridAdapter(AcImageResource.this, mediaItems,screenWidth,screenHeight);
				if (mediaItems.size() == 0) {
					Toast.makeText(AcImageResource.this,
							R.string.none_files, Toast.LENGTH_SHORT).show();
				}
				gridView = (GridView) findViewById(R.id.menu_gridView);
				gridView.setAdapter(adapter);
				gridView.setOnItemClickListener(new ItemClickListener());
				// selectAll is only ever false in this class, so the adapter starts with nothing
				// selected.
				adapter.setSelectAll(selectAll);
				progressDialog.dismiss();
				// Thumbnails load only after the grid is shown, so items first appear without
				// bitmaps.
				new ThumbnailTask().execute();
			} else if (msg.what == errorMessage) {
				Toast.makeText(AcImageResource.this, "无法创建访问SD卡内容", Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
			}
			super.handleMessage(msg);
		}
	}

	// 加载线程
	class LoadThread extends Thread {

		@Override
		public void run() {

			loadFiles();
		}
	}
	public class ThumbnailTask extends AsyncTask<Void, Void, Void>{
		 
		Bitmap placeholderBitmap;
		@Override
		protected Void doInBackground(Void... params) { 
			for(int i = 0; i < mediaItems.size(); i++){
				MediaListItem item = mediaItems.get(i);
				// A video whose file is missing keeps its current bitmap. A video whose thumbnail
				// can't be made gets the placeholder, which is decoded once and shared by all such
				// items.
				if (item.isVideo) {
					File temp = new File(item.fileName);
					if (temp.exists()) {
						Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(
								item.fileName, MediaStore.Video.Thumbnails.MICRO_KIND);
						if (thumbnail == null) {
							// 设置占位符图片
							if (placeholderBitmap == null)
								placeholderBitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.main_category_record);
							item.bmp = placeholderBitmap;
						} else {
							item.bmp = thumbnail;
						}
					} 
				} else {
					item.bmp = ImageUtils.loadThumbnail(
							item.fileName);
				}
				// Publishes after each item, so the grid updates as each thumbnail arrives rather
				// than once at the end.
				this.publishProgress();
			}
			return null;
		}
		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
			// onProgressUpdate runs on the UI thread, where the adapter may be told to redraw.
			adapter.notifyDataSetChanged();
		}
		
	} 
	@Override
	protected void onResume() {
		super.onResume();
		// No adapter exists before the first load finishes; afterwards it is flagged with
		// needsRefresh and redrawn whenever the activity returns to the front.
		if(adapter!=null){
			adapter.needsRefresh = true;
			adapter.notifyDataSetChanged();
		}
	}
}
