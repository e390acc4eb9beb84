/*
 * Decodes video frames taken from a shared list on a worker thread and shows them in an ImageView
 * through a handler bound to the main looper. For each frame, the worker keeps or rebuilds a
 * LysH264Decode depending on the codec id. It then decodes the frame, converts the picture into
 * rgbBuffer and posts message 1 with the picture size. The handler resizes bitmap, copies
 * rgbBuffer into it and displays it. The two threads share rgbBuffer and bitmap and lock on those
 * objects themselves. When the loop ends, message 0 clears the view, and the worker frees
 * rgbBuffer and the decoder.
 */
package com.video.h264;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.Player.Source.FileStartCallback;
import com.video.VideoFrameInfor;

import java.nio.ByteBuffer;
import java.util.List;

public class DLVideoDecodeThread extends Thread{
    public volatile boolean isRunning = true;
    public boolean onlyFramesDecodeExit;
    public boolean isPause;
    private OnlyFrameDecodeExitListener exitListener;
    private List<FileStartCallback> frameQueue;
    private LysH264Decode decoder;
    //显示数据
    private ImageView imageView ;
    private Bitmap bitmap;
    private int videoWidth;
    private int videoHeight;
    /**
     * Starts at 0 while decoder is still null, so the first frame builds a decoder without any
     * rebuild step.
     */
    private int lastCodecId = 0;
    /**
     * The size rgbBuffer was last sized for; createRGBBuffer compares each new picture against it.
     */
    private int pictureWidth = 352;
    private int pictureHeight = 288;
    /**
     * Output format passed to Yuv2Rgb; the handler copies the result into an ARGB_8888 bitmap,
     * which uses 4 bytes per pixel.
     */
    private int rgbType=4;
    private final String tag = DLVideoDecodeThread.class.getSimpleName();
    private ByteBuffer rgbBuffer;
    /**
     * Set after an rgbBuffer allocation fails; together with outOfMemoryCount it spaces out
     * further attempts.
     */
    private boolean outOfMemory;
    private int outOfMemoryCount;
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // Sent once, after the decode loop ends, so the view and bitmap are released on the
            // main thread.
            case 0:{
                if(imageView != null){
                    synchronized (imageView) {
                        if(imageView != null){
                            imageView.setImageBitmap(null);
                            imageView = null ;
                        }
                    }
                }
                if(bitmap != null && !bitmap.isRecycled()){
                    synchronized (bitmap) {
                        if(bitmap != null && !bitmap.isRecycled()){
                            bitmap.recycle();
                            bitmap = null;
                        }
                    }
                }
                break;
            }
                
            // arg1 and arg2 carry the decoded width and height.
            case 1: {
                int w = msg.arg1;
                int h = msg.arg2;

                // A height of 242 is shown as 240, so a 352 by 242 picture fills a 352 by 240
                // bitmap.
                if(h == 242)
                {
                    h = 240;
                }
                // A size outside 1 to 4500 leaves the current bitmap as it is; a valid size
                // recreates it only when its dimensions differ.
                if(w > 0 && h > 0 && w <= 4500 && h <= 4500)
                {
                    //重新分配 bitmap
                    try {
                        if(bitmap == null){
                            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                        }else if(w != bitmap.getWidth() || h != bitmap.getHeight()){
                            synchronized (bitmap) {
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                bitmap = null;
                                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                            }
                        }
                    } catch (OutOfMemoryError e) {
                        // If the new bitmap cannot be allocated, the old one is recycled and the
                        // view is cleared; the copy below is then skipped because bitmap is null.
                        if(bitmap != null){
                            synchronized (bitmap) {
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                bitmap = null;
                            }
                        }
                        
                        if(imageView != null){
                            synchronized (imageView) {
                                if(imageView != null){
                                    imageView.setImageBitmap(null);
                                }
                            }
                        }
                        e.printStackTrace();
                    }

                    
                }
                // The field is read once into a local, so the worker nulling rgbBuffer during
                // shutdown cannot change the object being locked.
                ByteBuffer frameBuffer = rgbBuffer;
                if(frameBuffer != null){
                    synchronized (frameBuffer) {
                        if(frameBuffer != null){
                            // copyPixelsFromBuffer reads from the buffer's position, so the buffer
                            // is rewound to the first pixel first.
                            frameBuffer.position(0);
                            if(bitmap != null && !bitmap.isRecycled()){
                                synchronized (bitmap) {
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        bitmap.copyPixelsFromBuffer(frameBuffer);
                                        String copyMessage = "copy buffer:" + frameBuffer.position();
                                    }
                                }
                            }
                        }
                    }
                    
                    if(imageView != null){
                        synchronized (imageView) {
                            if(imageView != null && bitmap != null && !bitmap.isRecycled()){
                                synchronized (bitmap) {
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        imageView.setImageBitmap(bitmap);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            }
        }
    };

    public DLVideoDecodeThread(List<FileStartCallback> frameQueue, ImageView imageView, OnlyFrameDecodeExitListener exitListener){
        this.frameQueue = frameQueue ;
        this.imageView=imageView;
        this.exitListener = exitListener;
    }

    /**
     * Maps the codec id to the decoder's init argument: 1 to 0, 2 to 1, 3 to 3 and 4 to 4; any
     * other id returns a decoder on which initEx was never called.
     */
    public static LysH264Decode createDecodeByType(int decodeType) {
        LysH264Decode h264Decode = new LysH264Decode();
        if(decodeType == 1) {
            h264Decode.initEx(0);
        }else if(decodeType == 4) {
            h264Decode.initEx(4);
        }else if(decodeType == 3) {
            h264Decode.initEx(3);
        } else if(decodeType == 2){
            h264Decode.initEx(1);
        }
        return h264Decode;
    }
    @Override
    public void run(){
        while (isRunning) {
            try {
                // The loop exits only once onlyFramesDecodeExit is set and the list is empty; the
                // listener fires just before the loop stops.
                if (onlyFramesDecodeExit && frameQueue.isEmpty()) {
                    isRunning = false;
                    if (exitListener != null) {
                        exitListener.onFrameLoadFinished();
                    }
                    break;
                }
                // While paused, nothing is taken from the list and the loop retries at once,
                // without the sleep.
                if (isPause) {
                    continue;
                }
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
            try {
                // On an empty list remove(0) throws IndexOutOfBoundsException; the catch-all
                // swallows it and the loop polls again.
                FileStartCallback next = frameQueue.remove(0);
                if (next != null) {

                    if (next.iVideoCodecId >= 1 && next.iVideoCodecId <= 4) {
                        int decodeLength = 0;
                        // A frame that starts with the JPEG start-of-image and APP0 markers, with
                        // the JFIF identifier at offset 6, is decoded as codec 3 whatever its
                        // stated id; a frame shorter than 10 bytes throws here and the catch-all
                        // drops it.
                        if((next.in_pBuffer[0] == (byte)0xff) && (next.in_pBuffer[1] == (byte)0xd8) && (next.in_pBuffer[2] == (byte)0xff) && (next.in_pBuffer[3] == (byte)0xe0) && 
                                (next.in_pBuffer[6] == (byte)'J') && (next.in_pBuffer[7] == (byte)'F') && (next.in_pBuffer[8] == (byte)'I') && (next.in_pBuffer[9] == (byte)'F'))
                        {
                            next.iVideoCodecId = 3;
                        }                                
                        //用来显示Yuv
                        Object videoMessage = null;
                        ByteBuffer in = ByteBuffer.wrap( next.in_pBuffer, 0, next.in_dwBufLen);
                        in.position(0);
                        
                        if(rgbBuffer != null){
                            rgbBuffer.position(0);
                        }

                        // 编码类型变化，要重新 初始化解码器
                        if(decoder!= null && next.iVideoCodecId != lastCodecId ){
                            synchronized (decoder) {
                                if (decoder != null) {
                                    decoder.destroy();
                                }
                                decoder = null;
                                System.gc();
                            }
                        }

                        lastCodecId = next.iVideoCodecId;
                        // 解码
                        if(decoder == null ){
                            decoder = createDecodeByType(lastCodecId);
                            if (decoder == null) {
                                return;
                            }
                        }
                        if(decoder != null){
                            synchronized (decoder) {
                                //H264解码成功
                                if(decoder.DecodeOneFrameEx(in, next.in_dwBufLen) > 0){
                                    boolean createBuffer = createRGBBuffer(
                                            decoder.GetPictureWidth(),
                                            decoder.GetPictureHeight());
                                    if(!createBuffer){
                                        continue;
                                    }
                                    
                                    VideoFrameInfor yuv2Rgb;
                                    synchronized (rgbBuffer) {
                                        yuv2Rgb = decoder.Yuv2Rgb(rgbBuffer, rgbType);
                                    }
                                    videoMessage = yuv2Rgb;
                                }
                            }
                            // Without a converted picture the stored size is zeroed and
                            // decodeLength stays 0, so no display message is posted.
                            if(videoMessage != null){
                                VideoFrameInfor frameInfor = (VideoFrameInfor)videoMessage;
                                videoWidth = frameInfor.VideoWidth;
                                videoHeight = frameInfor.VideoHeight;
                                decodeLength = frameInfor.DecodeLength;
                            }else{
                                videoWidth = 0;
                                videoHeight = 0;
                            }
                        }
                        if(decodeLength > 0){
                            // The handler reads rgbBuffer itself when the message runs, not a
                            // snapshot taken here.
                            Message message = Message.obtain();
                            message.arg1 = videoWidth;
                            message.arg2 = videoHeight;
                            message.what = 1;
                            handler.sendMessage(message);
                        }else{
                            String msg = "Decode fail... mFrame.iLen is:"+ next.in_dwBufLen +",编码类型："+ next.iVideoCodecId;
                        }
                    }
                }
            }catch (Exception e) {
            }
        }

        // Display cleanup is handed to the main thread; the worker then frees its own buffer and
        // decoder under their locks.
        handler.sendEmptyMessage(0);
        outOfMemoryCount = 0;
        outOfMemory = false;

        // 释放rgbBuffer资源
        if(rgbBuffer != null) {
            synchronized (rgbBuffer) {
                rgbBuffer.clear();
                rgbBuffer = null;
            }
        }

        if(decoder!= null) {
            synchronized (decoder) {
                if (decoder != null) {
                    decoder.destroy();
                    decoder = null;
                }
            }
        }
    }
    /**
     * Keeps rgbBuffer at least ((width + 10) * height) * 4 bytes: 4 bytes per ARGB pixel plus 10
     * spare columns. For 352 by 288 that is 362 * 288 * 4 = 417024 bytes. Returns false when
     * allocation in the first branch is skipped or fails.
     */
    public boolean createRGBBuffer(int width, int height){
        if(rgbBuffer == null ) {
            // After a failed allocation, the next nine calls return false without trying; on the
            // tenth the counter reaches 10 and allocation is tried again. The counter resets only
            // on success, so after a failed retry every later call tries again.
            if (outOfMemory && ++outOfMemoryCount < 10) {
                String msg = "RgbOutOfMemoryIndex is " + outOfMemoryCount;
                return false;
            }
            try {
                pictureWidth = decoder.GetPictureWidth();
                pictureHeight = decoder.GetPictureHeight();
                // 此处留余量
                rgbBuffer = java.nio.ByteBuffer.allocate(((width + 10) * height) << 2);
            } catch (OutOfMemoryError error) {
                outOfMemory = true;
                error.printStackTrace();
                return false;
            }
            outOfMemoryCount = 0;
            outOfMemory = false;
        }else if(pictureWidth != width || pictureHeight != height){
            try {
                int currentVideoSize = pictureWidth* pictureHeight;
                int newVideoSize = width* height;
                if(currentVideoSize < newVideoSize){
                    synchronized (rgbBuffer) {
                        rgbBuffer = null;
                        System.gc();
                        rgbBuffer = java.nio.ByteBuffer.allocate(((width + 10) * height) << 2);
                    }
                }
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
            // The recorded size is updated even when nothing was reallocated, so the next
            // comparison uses the latest picture size.
            pictureWidth = width;
            pictureHeight = height;
        }else{
            return true;
        }
        return true;
    }
    /**
     * 释放显示资源
     */
    public void shutDownNow() {
        // Does the same release as message 0, but directly on the calling thread; the decode loop
        // keeps running until isRunning is cleared.
        if(imageView != null){
            synchronized (imageView) {
                if(imageView != null){
                    imageView.setImageBitmap(null);
                    imageView = null ;
                }
            }
        }
        if(bitmap != null && !bitmap.isRecycled()){
            synchronized (bitmap) {
                if(bitmap != null && !bitmap.isRecycled()){
                    bitmap.recycle();
                    bitmap = null;
                }
            }
        }

    }
    /**
     * The owner implements this to learn that the list drained after onlyFramesDecodeExit was set;
     * the decode thread calls it once, before it stops.
     */
    public interface OnlyFrameDecodeExitListener {
        void onFrameLoadFinished();
    }
}
