/*
 * Converts YUV420P frames to RGB565 on a small pool of worker threads. decode hands a frame to the
 * first idle worker, creating workers lazily, then waits on the worker at currentThreadIndex and
 * returns that worker's output array, moving the index round-robin. Workers poll their yuvData
 * slot, and clearing it marks a conversion as done.
 */
package com.video.h264;

import java.nio.ByteBuffer;

public class Yuv2RGBThreads {

	/**
	 * 线程 数量
	 */
	int threadCount = 2;

	/**
	 * Sized once by setThreads; slots stay null until decode first uses them.
	 */
	DecodeTread decodeThreads[];

	/**
	 * 当前线程序号
	 */
	int currentThreadIndex = 0;

	/**
	 * Makes a waiting decode return null; it is never reset.
	 */
	public boolean isStopDecode = false;

	public Yuv2RGBThreads(int threads) {
		setThreads(threads);
	}

	/**
	 * Returns the worker's own backing array, not a copy, so its contents change when that worker
	 * converts again; returns null when a worker was just created or when stopped.
	 */
	public byte[] decode(byte[] yuvData, int w, int h) {
		if (decodeThreads == null)
			return null;

		for (int i = 0; i < decodeThreads.length; i++) {
			boolean isNewThread = false;
			if (decodeThreads[i] == null) {
				decodeThreads[i] = new DecodeTread();
				decodeThreads[i].start();
				isNewThread = true;
			}

			// 跳过正在使用的线程
			if (decodeThreads[i].yuvData != null
					|| decodeThreads[i].isDecoding())
				continue;

			decodeThreads[i].width = w;
			decodeThreads[i].height = h;
			// yuvData is volatile and written last, so the worker sees width and height once it
			// sees the frame; a freshly created worker still makes this call return null.
			decodeThreads[i].yuvData = yuvData;

			/**
			 * 立刻创建后. return null
			 */
			if (isNewThread)
				return null;
			break;
		}

		DecodeTread reader = decodeThreads[currentThreadIndex];
		byte data[] = null;

		while (data == null) {
			try {

				if (isStopDecode)
					return null;

				// A null yuvData with an allocated buffer means the worker finished; polling is
				// every 5 ms.
				if (reader.yuvData == null && reader.outputBuffer != null) {
					data = reader.outputBuffer.array();
					break;
				}

				Thread.sleep(5);

			} catch (InterruptedException e) {
				e.printStackTrace();
				break;
			}
		}

		if (data != null) {

			decodeThreads[currentThreadIndex].clearData();

			if (currentThreadIndex == threadCount - 1)
				currentThreadIndex = 0;
			else
				currentThreadIndex++;

			String info = "yuvData : " + currentThreadIndex;
			return data;
		} else
			return null;
	}

	/**
	 * 设置 线程. 最高 4个
	 * 
	 * @param threads
	 */
	public void setThreads(int threads) {

		// Works only once; later calls leave the pool unchanged, and values above 4 become 4.
		if (decodeThreads != null)
			return;

		if (threads > 4)
			threads = 4;

		threadCount = threads;
		decodeThreads = new DecodeTread[threads];
	}

	public void stopDecode() {

		if (decodeThreads == null)
			return;

		for (int i = 0; i < decodeThreads.length; i++) {
			if (decodeThreads[i] != null) {
				decodeThreads[i].stopDecode();
				decodeThreads[i] = null;
			}
		}

		// Set after the workers are told to end, so a decode waiting on a worker leaves its loop.
		isStopDecode = true;

		decodeThreads = null;
	}

	class DecodeTread extends Thread {

		public volatile boolean isDecoding = false;
		volatile boolean running = true;
		/**
		 * 输入数据
		 */
		volatile byte yuvData[];

		/**
		 * Allocated once from the first frame's size: (w+10)*h*3<<1 is (w+10)*h*6, for example
		 * 362*288*6 = 625,536 bytes for 352x288.
		 */
		ByteBuffer outputBuffer;

		/**
		 * 宽度
		 */
		public int width;

		/**
		 * 高度
		 */
		public int height;

		public void clearData() {
			yuvData = null;
		}

		public void inputYuv(byte[] yuv) {
			yuvData = yuv;
		}

		public boolean isDecoding() {
			return isDecoding;
		}

		public void run() {

			try {

				while (running) {

					if (yuvData != null) {

						isDecoding = true;

						if (outputBuffer == null) {
							outputBuffer = ByteBuffer
									.allocate((width + 10) * height * 3 << 1);
						}

						outputBuffer.position(0);
						int ret = LysH264Decode.yuv420PDecodeToRGB565(yuvData,
								outputBuffer.array(), width, height);

						if (outputBuffer != null) {
							String _yuvData = "yuvThreads.decode : "
									+ outputBuffer.capacity() + ",ret=" + ret;
						}

						isDecoding = false;

						// Clearing the input is the completion signal decode polls for.
						yuvData = null;

					} else {
						Thread.sleep(10);
					}
				}
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}

			isDecoding = false;
		}

		/**
		 * The loop ends at its next check; a conversion in progress still runs to completion.
		 */
		public void stopDecode() {
			running = false;
			isDecoding = false;
		}
	}

}
