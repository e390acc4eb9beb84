/*
 * Shows one photo at a time, scaled to the screen width, with previous and next buttons that wrap
 * around and a position counter. onCreate either shows a shared drawable or starts a thread that
 * does the loading. That thread copies the non-video items of MediaHolder.mediaList, converts the
 * grid position into an index in this photo-only list, loads and scales the bitmap, and posts a
 * message. The handler then sets the image, attaches a zoom helper and updates the counter.
 * showPrevious, showNext and confirmDelete each change position and currentBitmap, then post the
 * same message to refresh the view.
 */
package com.beldevo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.beldevo.data.MediaHolder;
import com.beldevo.entity.MediaListItem;
import com.beldevo.utils.FileUtils;
import com.beldevo.utils.ImageScaleHelper;
import com.beldevo.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple Activity used to view a picture.
 * 
 */
public class AcImageView extends Activity implements View.OnTouchListener, View.OnClickListener {

	private Button backButton, lastButton, nextButton;
	/**
	 * Read in onCreate; every loaded bitmap is scaled to this width.
	 */
	private float screenWidth;
	private Toast toast;
	private ImageView imageView;
	private ImageScaleHelper zoomHelper;
	private TextView photoCounter;
	/**
	 * Photo-only list built by onCreate's thread; it holds the same item objects as the shared
	 * list.
	 */
	private List<MediaListItem> photos;
	/**
	 * The bitmap being shown, replaced on each navigation and recycled in onDestroy.
	 */
	private Bitmap currentBitmap;
	private static int loadedMessage;
	/**
	 * Starts as the shared-list index from the "position" extra; onCreate's thread converts it
	 * into an index into photos.
	 */
	private int position;

	/**
	 * drawable shown instead of loading the photo list
	 */
	private static Drawable sharedDrawable;

	//Handler that updates the views on the UI thread
	private Handler handler = new Handler() {

		//when the photo data are available, update the image
		@Override
		public void handleMessage(Message msg) {
			// Runs on the UI thread because the handler is created with the activity; a new zoom
			// helper, with zooming disabled, is attached on each refresh.
			if (msg.what == loadedMessage) {
				imageView.setImageBitmap(currentBitmap);
				zoomHelper = ImageScaleHelper.attach(imageView);
				zoomHelper.enabled = false;
				// The counter is one-based, e.g. position 2 of 5 photos shows "3/5".
				photoCounter.setText((position + 1) +"/"+ photos.size());
			}
		}
	};

	public void reset() {
		
	}

	/**
	 * @return the sharedDrawable
	 */
	public static Drawable getSharedDrawable() {
		return sharedDrawable;
	}

	/**
	 * @param sharedDrawable the sharedDrawable to set
	 */
	public static void setSharedDrawable(Drawable sharedDrawable) {
		AcImageView.sharedDrawable = sharedDrawable;
	}

	public void showPrevious() {
		if (photos == null)
			return;
		// Wraps around: from index 0 it moves to the last photo.
		if (position != 0)
			position--;
		else
			position = photos.size() - 1;
		// Decoding and scaling run on the calling thread, which is the UI thread when a button is
		// clicked.
		currentBitmap = ImageUtils.loadBitmap(photos.get(position).fileName);
		// Scales to the screen width while keeping the aspect ratio, e.g. a 2000x1500 photo on a
		// 1080-pixel screen becomes 1080x810, since 1080/2000*1500 = 810.
		currentBitmap = Bitmap.createScaledBitmap(currentBitmap, (int) screenWidth, (int) (screenWidth / (float)currentBitmap.getWidth() * currentBitmap.getHeight()), false);
		handler.sendEmptyMessage(loadedMessage);
	}

	public void showNext() {
		if (photos == null)
			return;
		// Wraps around: from the last photo it moves to index 0.
		if (position != photos.size() - 1)
			position++;
		else
			position = 0;
		currentBitmap = ImageUtils.loadBitmap(photos.get(position).fileName);
		currentBitmap = Bitmap.createScaledBitmap(currentBitmap, (int) screenWidth, (int) (screenWidth / (float)currentBitmap.getWidth() * currentBitmap.getHeight()), false);
		handler.sendEmptyMessage(loadedMessage);
	}

	public void confirmDelete() {
		// Nothing happens when the list is empty; the dialog shows the name of the file to be
		// deleted.
		if (photos.size() > 0)
			new AlertDialog.Builder(this)
					.setTitle(getResources().getString(R.string.delete))
					.setMessage(photos.get(position).getFileName())
					.setPositiveButton(
							getResources().getString(R.string.positive),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The list and view change only when FileUtils.deleteFile
									// reports success.
									if (FileUtils.deleteFile(
											photos.get(position).getFileName())) {
										// Deleting the only remaining photo closes the viewer.
										if (photos.size() == 1) {
											Toast.makeText(AcImageView.this,
													R.string.none_files,
													Toast.LENGTH_SHORT).show();
											photos.remove(position);
											currentBitmap = null;
											finish();
										}else{
											photos.remove(position);
											// Removing index 0 leaves the next photo at index 0;
											// otherwise the previous photo is shown, e.g. deleting
											// index 3 shows the photo now at index 2.
											if (position == 0) {
												currentBitmap = ImageUtils.loadBitmap(
														photos.get(position).fileName);
												currentBitmap = Bitmap.createScaledBitmap(currentBitmap, (int) screenWidth,
														(int) (screenWidth / (float)currentBitmap.getWidth()
														* currentBitmap.getHeight()), false);
											} else {
												position--;
												currentBitmap = ImageUtils.loadBitmap(photos
														.get(position).fileName);
												currentBitmap = Bitmap.createScaledBitmap(currentBitmap, (int) screenWidth,
														(int) (screenWidth / (float)currentBitmap.getWidth() * currentBitmap.getHeight()), false);
											}
										}
										handler.sendEmptyMessage(loadedMessage);
									}
								}
							})
					.setNegativeButton(
							getResources().getString(R.string.cancel), null)
					.show();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.last_photo:
			// show previous photo
			showPrevious();
			break;
		case R.id.next_photo:
			// show next photo
			showNext();
			break;
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_viewer);
		// Index in the shared grid list, which counts videos too; the loading thread converts it.
		position = getIntent().getIntExtra("position", 0);
		imageView = (ImageView) findViewById(R.id.img);
		imageView.setOnTouchListener(this);
		photoCounter = (TextView) findViewById(R.id.number_photos);
		backButton = (Button) findViewById(R.id.back_btn);
		lastButton = (Button) findViewById(R.id.last_photo);
		nextButton = (Button) findViewById(R.id.next_photo);
		lastButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		toast = Toast.makeText(this,
				getResources().getString(R.string.wait_list),
				Toast.LENGTH_SHORT);

		// if there is a previously drawable, then set it
		if (getSharedDrawable() != null)
			imageView.setImageDrawable(getSharedDrawable());
		else {
			toast.show();
			new Thread() {
				@Override
				public void run() {
					List<MediaListItem> sharedList;
					// The thread stops if no list has been shared.
					if (MediaHolder.mediaList == null)
						return;
					sharedList = MediaHolder.mediaList;
					photos = new ArrayList<MediaListItem>();
					int sum = 0;
					// Converts the grid position into an index among photos only. With items
					// [photo, video, photo] and position 2, sum is 1 when i reaches 2, so position
					// becomes 1.
					for (int i = 0; i < sharedList.size(); i++) {
						if (!sharedList.get(i).isVideo) {
							if (i == position)
								position = sum;
							if (photos.add(sharedList.get(i)))
								sum++;
						}
					}
					// load photo first
					currentBitmap = ImageUtils.loadBitmap(photos.get(position).fileName);
					currentBitmap = Bitmap.createScaledBitmap(currentBitmap, (int) screenWidth,
							(int) (screenWidth / (float)currentBitmap.getWidth() * currentBitmap.getHeight()), false);
					String sizeText = currentBitmap.getWidth() + ";"
							+ currentBitmap.getHeight();
					try {
						// Pauses 500 ms before posting; an interrupt skips the post and leaves the
						// image unset.
						Thread.sleep(500);
						handler.sendEmptyMessage(loadedMessage);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
	}

	@Override
	protected void onDestroy() {
		// when activity is destroyed, clear the shared drawable
		setSharedDrawable(null);
		// Clears the view before recycling the bitmap, so the view no longer holds the freed
		// bitmap.
		if (zoomHelper != null)
			zoomHelper.release();
		imageView.setImageDrawable(null);
		if (currentBitmap != null)
			currentBitmap.recycle();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Before an image is shown, a touch-down cancels the wait toast and shows it again; once
		// an image and a zoom helper exist, touches go to the helper. Returning true consumes
		// every event.
		if (imageView.getDrawable() == null
				&& event.getAction() == MotionEvent.ACTION_DOWN) {
			if (toast != null)
				toast.cancel();
			toast.show();
		} else if (imageView.getDrawable() != null
				&& v.getId() == R.id.img && zoomHelper != null)
			zoomHelper.onTouch(v, event);
		return true;
	}

}
