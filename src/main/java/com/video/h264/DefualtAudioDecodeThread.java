/*
 * Pulls audio frames from the player, decodes each one according to its encoding type, and plays
 * the resulting 16-bit mono PCM through a single AudioTrack on a high-priority thread. run() calls
 * decodeLoop(). That loop polls every 2 ms while player.ThreadisTrue holds and drains frames while
 * GetPlayerState() returns 1. Once the loop exits, run() cleans up the AMR and AAC decoders and
 * releases the track. The loop reads and writes player fields such as audiotype,
 * PlayerSamplingRate, voicePause and the PPT flags. It can also send frames to the display's MP4
 * writer. Decoders are built lazily on first use, and most are rebuilt after a decode yields no
 * bytes.
 */
package com.video.h264;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.Player.Core.PlayGlCore;
import com.Player.Source.TSourceFrame;
import com.audio.aacDecode;
import com.audio.adpcmdec;
import com.audio.amrnbdec;
import com.audio.amrwbdec;
import com.audio.g711adec;
import com.audio.junjiadpcmdec;
import com.stream.WebRtc;

import java.nio.ByteBuffer;

public class DefualtAudioDecodeThread extends Thread {
	private PlayGlCore player;
	DecodeDisplay display;
	public static boolean openCancerNoise = false;

	public DefualtAudioDecodeThread(PlayGlCore player,DecodeDisplay display) {
		this.player = player;
		this.display = display;
	}

	private g711adec g711Decoder = null;
	private aacDecode aacDecoder = null;
	private AudioTrack audio = null;
	private amrnbdec amrnb = null;
	private amrwbdec amrwb = null;
	private adpcmdec myadpcm = null;
	private junjiadpcmdec myjunjiadpcm = null;

	/**
	 * Cleared once the first frame has been handled, so the sample rate and buffer-size setup runs
	 * only once per thread.
	 */
	private Boolean firstFrame = true;

	/**
	 * Computed on the first frame and then used as the buffer size of the AudioTrack.
	 */
	int minBufSize = 0;
	
	/**
	 * Shared output buffer that every decoder writes into. It holds 60 * 960 = 57600 bytes and is
	 * reused for each frame.
	 */
	private ByteBuffer doutbuf = java.nio.ByteBuffer.allocate(MAX_AUDIO_FRAME_SIZE);
	private static final int MAX_AUDIO_FRAME_SIZE = 60 * 960;
	void decodeLoop() {
		
		
		
		// Outer polling loop: the inner loop breaks when no frame is available, and this loop then
		// waits 2 ms before trying again.
		while (player.ThreadisTrue) {
			
	
			try {
				Thread.sleep(2);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!player.ThreadisTrue) {
				return;
			}

			
			// Frames are consumed only while the player state is 1; a null frame, an
			// OutOfMemoryError or an end flag drops back to the outer loop.
			while (player.ThreadisTrue && player.GetPlayerState() == 1) {
				
				if (!player.ThreadisTrue) {
					return;
				}

				try {
					// While pausing, the loop sleeps 20 ms and retries without taking a frame.
					if (player.IsPausing) {
						Thread.sleep(20);
						continue;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				TSourceFrame mFrame = null;
				try {
					mFrame = player.GetNextAudioFrame();
					if (mFrame == null) {
						break;
					}
				} catch (OutOfMemoryError e) {

					break;
				}
				
				// When a callback is registered, the frame is passed up and is neither decoded,
				// recorded nor played here.
				if (player.audioToUpCallBack != null) {
					player.audioToUpCallBack.getFrameData(mFrame);
				} else {
					// 当播放到最后一帧时，就会停止播放。
					if (mFrame.iFrameFlag == 2
							|| mFrame.iFrameFlag ==1) {
						
						// Flag 2 reports completion and flag 1 an error. Either one sets the
						// current play time to the file's total length and leaves the inner loop.
						display.CurrentPlayTime = player.GetFileAllTime_Int();
						if (player.onFinishListener != null) {
							if (mFrame.iFrameFlag == 2) {
								player.onFinishListener.onComplete();
							} else {
								player.onFinishListener.onError();
							}
						}						
						
						String message = "GetFileAllTime_Int:"+display.CurrentPlayTime+",因播放完或错误导致停止";
						break;
					}
					
					try {
						if (firstFrame) {
							// Only 32000 Hz overrides the rate; any other frame rate leaves
							// PlayerSamplingRate as it was.
							if (mFrame.iAudioSampleRate == 32000) {
								player.PlayerSamplingRate = 32000;
							}
							minBufSize = AudioTrack.getMinBufferSize(
									player.PlayerSamplingRate,
									android.media.AudioFormat.CHANNEL_CONFIGURATION_MONO,
									android.media.AudioFormat.ENCODING_PCM_16BIT);

							if (minBufSize == AudioTrack.ERROR_BAD_VALUE
									|| minBufSize == AudioTrack.ERROR) {

								String message = "AudioTrack error----------------------------->iMinBufSize:"
										+ minBufSize;
							}

							// 启动前先等待50毫秒。
							Thread.sleep(50);
							firstFrame = false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					/*录像时写入音频帧*/
					try {
						// The frame is written to the recorder only while a writer exists,
						// recording is active and recording is not paused. A copy of the frame
						// data is handed over.
						if(display!=null&&!(display.mp4make==null)&&player.GetIsSnapVideo()&&!player.IsOnPauseSnapVideo) {
							display.mp4make.initAudioParam(mFrame.EncodeType, mFrame.iAudioSampleRate, mFrame.iLen);
							if(player!=null&&player.mp4RecordInfo!=null) {
								player.mp4RecordInfo.size += mFrame.iData.length;
							}
							display.mp4make.writeaudioframe(mFrame.iData.clone(), mFrame.iLen, mFrame.iPTS);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (player.GetOpenLog()) {
						String message = "mFrame.EncodeType:"+mFrame.EncodeType;						
					}

					// Maps encode types to decoder slots: 11→2, 12→0, 13→1, 15→3, 16→4, 17→5. Any
					// other encode type keeps the previous audiotype.
					if (mFrame.EncodeType == 11) {
						player.audiotype = 2;
					} else if (mFrame.EncodeType == 12) {
						player.audiotype = 0;
					} else if (mFrame.EncodeType == 13) {
						player.audiotype = 1;
					} else if (mFrame.EncodeType == 15) {
						player.audiotype = 3;
					} else if (mFrame.EncodeType == 16) {
						player.audiotype = 4;
					} else if (mFrame.EncodeType == 17) {
						player.audiotype = 5;
					}

					// The track is created once, from the type of the first decoded frame. Type 1
					// is fixed at 16000 Hz, and a later type change does not recreate the track.
					if (audio == null) {
						if (player.audiotype == 1) {
							audio = new AudioTrack(AudioManager.STREAM_MUSIC,
									16000, AudioFormat.CHANNEL_CONFIGURATION_MONO,
									AudioFormat.ENCODING_PCM_16BIT, minBufSize,
									AudioTrack.MODE_STREAM);
						} else {
							try {
								audio = new AudioTrack(AudioManager.STREAM_MUSIC,
										player.PlayerSamplingRate,
										AudioFormat.CHANNEL_CONFIGURATION_MONO,
										AudioFormat.ENCODING_PCM_16BIT,
										minBufSize, AudioTrack.MODE_STREAM);
							} catch (OutOfMemoryError e) {
								e.printStackTrace();
								// If the track cannot be allocated, this frame is skipped and
								// creation is tried again with the next frame.
								continue;
							}
						}
						if (audio != null) {
							audio.play();
						}
					}

					// The track follows voicePause: it is stopped while paused and restarted with
					// play() once it is found stopped.
					if (player.voicePause) {
						if (audio.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
							audio.stop();
						}
					} else {
						if (audio.getPlayState() == AudioTrack.PLAYSTATE_STOPPED) {
							audio.play();
						}
					}
					

					
					

					ByteBuffer audioBuffer = null;
					try {			
						// Wraps a copy of the frame data limited to iLen bytes, so the decoders
						// never touch mFrame.iData itself.
						audioBuffer = java.nio.ByteBuffer.wrap(
								mFrame.iData.clone(), 0, mFrame.iLen);
						audioBuffer.position(0);

						// While voice is paused, the frame is dropped after a 10 ms sleep, so the
						// queue keeps draining without sound.
						if (player.voicePause) {							
							try {
								Thread.sleep(10);								
							} catch (Exception e1) {								
								e1.printStackTrace();
							}
							continue;
						}

						
						
						
						int pcmLength = 0;
						// Decoded output goes to doutbuf; only the fallback branch points
						// pcmBuffer at the frame itself.
						ByteBuffer pcmBuffer = doutbuf;
						if (player.audiotype == 0) {
							if (amrnb == null) {
						
								amrnb = new amrnbdec();							
							}						
							

							pcmLength = amrnb.DecodeOneFrame(audioBuffer, doutbuf);
							

							
						} else if (player.audiotype == 1) {
							if (amrwb == null) {
								
								amrwb = new amrwbdec();
							}							
							pcmLength = amrwb.DecodeOneFrame(audioBuffer, doutbuf);
						} else if (player.audiotype == 2) {
							if (player.GetOpenLog()) {
								
							}
							
							if (g711Decoder == null) {
								g711Decoder = new g711adec();
							}							
							
							synchronized (g711Decoder) {
								pcmLength = g711Decoder.DecodeOneFrame(audioBuffer, doutbuf);
							}
						} else if (player.audiotype == 3) {
							if (player.GetOpenLog()) {
								
							}
							if (myadpcm == null) {
						
								myadpcm = new adpcmdec();
							}							
							long previous = System.currentTimeMillis();
							
							synchronized (myadpcm) {
								pcmLength = myadpcm.DecodeOneFrame(audioBuffer, doutbuf);
							}
							long now  = System.currentTimeMillis();
							float usesTime = (float)(now-previous)/1000;
							
						} else if (player.audiotype == 4) {
							if (player.GetOpenLog()) {								
							}
							if (myjunjiadpcm == null) {
							
								myjunjiadpcm = new junjiadpcmdec();
							}
								long previous1 = System.currentTimeMillis();																	
								synchronized (myjunjiadpcm) {
									pcmLength = myjunjiadpcm.DecodeOneFrame(audioBuffer, doutbuf);									
								}
								long now1  = System.currentTimeMillis();
								float usesTime1 = (float)(now1-previous1)/1000;
							
						}else if (player.audiotype == 5) {
							
							if (player.GetOpenLog()) {								
							}
							if(aacDecoder==null)
							{								 
								aacDecoder = new aacDecode();
							}
							synchronized (aacDecoder) {					
								if (aacDecoder != null) {
									pcmLength = aacDecoder.DecodeOneFrame(audioBuffer, doutbuf, 10240);
								}
							}
						} else {

							if (player.GetOpenLog()) {

							}
							// An audiotype outside 0 to 5 is treated as raw PCM, and the frame
							// bytes are played unchanged.
							pcmLength = mFrame.iLen;
							pcmBuffer = ByteBuffer.wrap(mFrame.iData, 0, pcmLength);
						}

						if (pcmLength > 0) {
							if (player.GetOpenLog()) {
								String message = "mPacket_au left " + player.GetAudioFrameLeft()+" Pcmsize is:"+pcmLength;
								
							}
							
							if(pcmBuffer!=null) {
								// Rewinds so the copy below starts at byte 0 regardless of where a
								// decoder left the position.
								pcmBuffer.position(0);
							}
							
							// Copies exactly the decoded length, for example 320 decoded bytes
							// become a 320-byte array for AudioTrack.write.
							byte[] aduioRawBytes = new byte[pcmLength];
							pcmBuffer.get(aduioRawBytes, 0, pcmLength);
							// Without a track, decodeLoop returns and run() goes straight to its
							// cleanup.
							if(audio==null) {
								return;
							}
							// With DoublePPT set, audio is always played, and the same PCM may
							// also be passed to WebRtc for comparison. Otherwise playback is
							// skipped while IsPPTaudio is set.
							if(player.DoublePPT)
							{								
								audio.write(aduioRawBytes, 0, pcmLength);								
								if(DefualtRecoredThread.needCompareData&&WebRtc.enbaleUse)
								{
									String mag = "java compare data"+pcmLength;									
									WebRtc.getInstance().AcemCompareData(aduioRawBytes);
								}
							}
							else if(!player.IsPPTaudio)
							{								
								audio.write(aduioRawBytes, 0, pcmLength);
							}
							
							int left = player.GetAudioFrameLeft();
							if (player.GetOpenLog()) {
								String message = "Audio left:" + left;
							}
						} else {
							
							// A non-positive length discards and recreates the decoder for types
							// 0, 1, 2 and 5, so the next frame starts from fresh decoder state.
							// Types 3 and 4 and raw PCM keep their state.
							if (player.audiotype == 0) {
								if (amrnb != null) {
									synchronized (amrnb) {
										amrnb.Cleanup();
										amrnb = null;
									}
								}
								
								amrnb = new amrnbdec();
							} else if (player.audiotype == 1) {
								if (amrwb != null) {
									synchronized (amrwb) {
										amrwb.Cleanup();
										amrwb = null;
									}
								}
								
								amrwb = new amrwbdec();
							} else if (player.audiotype == 2) {								
								g711Decoder = null;
								g711Decoder = new g711adec();

							}else if(player.audiotype ==5)
							{
								if(aacDecoder!=null)
								{
									synchronized (aacDecoder) {
											aacDecoder.Cleanup();
											aacDecoder =null;
									}
								}
								aacDecoder = new aacDecode();
							}
						}
					} catch (OutOfMemoryError e) {
					
					}
				}
			}
		}
	}

	@Override
	public void run() {

		// Raises the thread to a high scheduling priority so decoding and playback are less likely
		// to be starved.
		android.os.Process.setThreadPriority(-16);
		decodeLoop();
		
		// Runs only after decodeLoop has returned. It cleans up the AAC and AMR decoders and
		// clears their fields.
		if (aacDecoder != null) {
			synchronized (aacDecoder) {					
				if (aacDecoder != null) {
					aacDecoder.Cleanup();
					aacDecoder = null;
				}
			}
		}
		
		
		if (amrnb != null) {
			synchronized (amrnb) {					
				if (amrnb != null) {
					amrnb.Cleanup();
					amrnb = null;
				}
			}
		}
		
		if (amrwb != null) {
			synchronized (amrwb) {					
				if (amrwb != null) {
					amrwb.Cleanup();
					amrwb = null;
				}
			}
		}
		
		

		// Stops the track before releasing it and clears the field so nothing writes to a released
		// track.
		if (audio != null) {
			synchronized (audio) {					
				if (audio != null) {
					audio.stop();
					audio.release();
					audio = null;
				}
			}
		}
		
	}
}
