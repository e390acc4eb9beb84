/*
 * Turns messages posted to this handler into ImageView updates. A what of 0 clears the shown
 * frame. Any other what carries a frame size in arg1 and arg2 and a save flag in obj. For frames
 * it keeps one Bitmap matching the video size, rebuilding it when the size changes, fills it from
 * the shared pRGBBuffer and shows it, telling the listener about the first frame and about size
 * changes. After an allocation failure it stops the player core and skips some frames before it
 * allocates again.
 */
package com.video.h264;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.Player.Core.PlayGlCore;

import java.nio.ByteBuffer;

public class DisplayHandler  extends Handler {
	/**
	 * Pixel source set from outside; it is read from position 0 while locked, so it must hold at
	 * least one full bitmap's bytes, for example 352*288*2 = 202,752 for RGB_565.
	 */
	public ByteBuffer pRGBBuffer = null;
	public Bitmap bm;
	public int VideoWidth  = 352 ;
	public int VideoHeight = 288 ;
	/**
	 * Size of the current bm, compared with each incoming frame to decide whether the bitmap must
	 * be rebuilt.
	 */
	private int bitmapWidth = 352 ;
	private int bitmapHeight = 288 ;
    /**
     * Set after an OutOfMemoryError; while bm is null, the next frames are skipped until
     * outOfMemoryCount reaches 10.
     */
    boolean outOfMemory=false;
	int outOfMemoryCount = 0;
	private ImageView  imageView;
	/**
	 * Makes onFirstFrameArrived fire once per playback; reset by the what == 0 message.
	 */
	private boolean firstFrameReported = false;
	private PlayGlCore playerCore;
	private OnFrameChangeListener frameChangeListener;

	public DisplayHandler(PlayGlCore playerCore, ImageView imageView) {
		this.playerCore = playerCore;
		this.imageView = imageView;
	}

	/**
	 * Requests garbage collection on a separate thread so the handler's thread does not wait.
	 */
	public void RealeaseGC()
	{
		new Thread(new Runnable(){
			public synchronized void run() {
				try {

					System.gc();
					Thread.sleep(100);
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Stops the core off the handler's thread, so handleMessage can return right after an
	 * allocation failure.
	 */
	public void StopPlayerCore()
	{
		new Thread(new Runnable(){
			public synchronized void run() {
				try {
					playerCore.Stop();
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		}).start();
	}

	public void handleMessage(Message msg) {
		if(msg.what==0)
		{
			//绘制关闭播放的时候最后一帧是否保留
			firstFrameReported = false;
			// When the core wants the last frame kept, the view and bitmap are left untouched.
			if(!playerCore.bCleanLastView)
				return;
			if(imageView!=null)
				imageView.setImageBitmap(null);
			if(imageView!=null)
				imageView.postInvalidate();
			if(bm !=null)
				synchronized (bm)
			{
				if(!bm.isRecycled())
				{
					bm.recycle();
					bm = null;
				}
			}
		}
		else
		{
			int tmpVideoWidth=msg.arg1;
			int tmpVideoHeight=msg.arg2;
			boolean isSaveBitmap = false; 
			try{
				// A null or non-Boolean obj throws here, is caught, and leaves the save flag
				// false.
				isSaveBitmap = (Boolean)msg.obj;
			}catch(Exception e)
			{e.printStackTrace();}
			VideoWidth = tmpVideoWidth;
			VideoHeight = tmpVideoHeight;

			//强制刷新显示的图片大小
			if(imageView!=null)
				imageView.invalidate();
			
			// Only the bitmap size is adjusted; VideoHeight keeps the reported 242.
			if( tmpVideoHeight == 242)
				tmpVideoHeight = 240;

			boolean isReNewBitmap = false;
			//判断视频宽和高是否正常（有问题的视频可能导致Bitmap方法内存溢出）
			if( (tmpVideoWidth<=0 || tmpVideoHeight<=0) || (tmpVideoWidth>4500 || tmpVideoHeight>4500))
				return;
			// Sizes at or below 0 or above 4500 in either dimension returned above, so only sizes
			// from 1 to 4500 reach allocation.
			try
			{
				if(bm != null)
				{
					synchronized (bm)
					{
						// Same size reuses bm, so isReNewBitmap stays false and no size-change
						// event fires.
						if(tmpVideoWidth==bitmapWidth && tmpVideoHeight==bitmapHeight)
						{
							isReNewBitmap = false;
						}
						else
						{
							if(!bm.isRecycled())
								bm.recycle();
							bm = null;
							RealeaseGC();
							bitmapWidth = tmpVideoWidth;
							bitmapHeight = tmpVideoHeight;
							String info = "tmpVideoWidth is: "+tmpVideoWidth +" tmpVideoHeight is:"+tmpVideoHeight;
							// DisplayMode 1 sizes from VideoWidth/VideoHeight; otherwise FMT_RGB
							// picks 2-byte RGB_565 or 4-byte ARGB_8888 pixels.
							if(playerCore.DisplayMode == 1)
								bm = Bitmap.createBitmap(VideoWidth, VideoHeight, Bitmap.Config.RGB_565);
							else if(playerCore.FMT_RGB == 1)
								bm = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
							else
								bm = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
							isReNewBitmap = true;
						}

					}
				}
				else
				{
					if(outOfMemory)
					{
						outOfMemoryCount++;
						// After a failure the count goes 1 through 9 with each frame returning
						// early; the tenth frame tries to allocate again.
						if(outOfMemoryCount<10)
						{
							String info = "BmpOutOfMemoryIndex is "+outOfMemoryCount;
							return ;
						}
					}
					bitmapWidth = tmpVideoWidth;
					bitmapHeight = tmpVideoHeight;
					if(playerCore.DisplayMode == 1)
						bm = Bitmap.createBitmap(VideoWidth, VideoHeight, Bitmap.Config.RGB_565);
					else if(playerCore.FMT_RGB == 1)
						bm = Bitmap.createBitmap(bitmapWidth, bitmapHeight,Bitmap.Config.RGB_565);
					else
						bm = Bitmap.createBitmap(bitmapWidth, bitmapHeight,Bitmap.Config.ARGB_8888);
					isReNewBitmap = true;

					// A successful allocation clears the failure state.
					outOfMemoryCount = 0;
					outOfMemory = false;
				}
			}catch(OutOfMemoryError e)
			{
				try
				{
					if(bm != null)
					{
						synchronized (bm)
						{
							if(!bm.isRecycled())
								bm.recycle();
							bm = null;
						}
					}
					if(imageView!=null)
						imageView.setImageBitmap(null);
					//藉以释放内存



					//关闭有问题的视频
					StopPlayerCore();
					RealeaseGC();

					// The frame is dropped; the next frames go through the outOfMemory countdown
					// because bm is now null.
					outOfMemory = true;
					return;
				}
				catch (Exception e2)
				{
					e2.printStackTrace();
					e.printStackTrace();
				}
			}
			
			if(pRGBBuffer==null)
				return;
			synchronized (pRGBBuffer)
			{
				if(pRGBBuffer==null)
					return;
				// Rewinds so each copy starts at the first pixel, whatever an earlier copy left
				// the position at.
				pRGBBuffer.position(0);

				if(bm!=null && pRGBBuffer!=null)
					bm.copyPixelsFromBuffer(pRGBBuffer);
			}
			if(bm != null)
				synchronized (bm)
				{
					// Nothing is shown once the bitmap was recycled or the core's ThreadisTrue
					// flag is false.
					if(bm.isRecycled() || !playerCore.ThreadisTrue)
						return;
					if(imageView!=null)
						imageView.setImageBitmap(bm);
					if (frameChangeListener != null && !firstFrameReported) {
						frameChangeListener.onFirstFrameArrived();
						firstFrameReported = true;
					}
					// Fires only when the bitmap was just created, so it also fires with the first
					// frame.
					if (frameChangeListener != null && isReNewBitmap) {
						frameChangeListener.onFrameSizeChanged(tmpVideoWidth, tmpVideoHeight);
					}
					if(isSaveBitmap && playerCore.setRecodeVideoListener!=null)
					{
						playerCore.setRecodeVideoListener.record(true, bm);
					}
				}
		}
	}

	/**
	 * Read on the handler's thread in handleMessage.
	 */
	public void setOnFrameChangeListener(OnFrameChangeListener listener) {
		this.frameChangeListener = listener;
	}
}
