/*
 * Runs a background loop that takes audio frames from the front of a shared list, decodes each one
 * with a codec chosen by its audio codec id, and writes the result as 16-bit mono PCM to a
 * streaming AudioTrack. Decoders are created on first use and kept across frames. The AudioTrack
 * is built from the first playable frame. Another thread feeds the list and steers the loop
 * through isRunning, isPause and onlyFramesDecodeExit. On exit the AAC and AMR decoders, the
 * AudioTrack and pcmBuffer are released.
 */
package com.video.h264;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Process;

import com.Player.Source.FileStartCallback;
import com.audio.aacDecode;
import com.audio.adpcmdec;
import com.audio.amrnbdec;
import com.audio.amrwbdec;
import com.audio.g711adec;
import com.audio.junjiadpcmdec;

import java.nio.ByteBuffer;
import java.util.List;

public class DLAudioDecodeThread extends Thread{

	/**
	 * Cleared by another thread to stop the loop, or by the loop itself once the list drains; it
	 * is volatile so the change is seen without locking.
	 */
	public volatile boolean isRunning = true;
	public boolean onlyFramesDecodeExit;
	public boolean isPause;
	private OnlyFrameDecodeExitListener exitListener;

	/**
	 * Shared with the producer; frames are always taken from index 0, so they are consumed in
	 * insertion order.
	 */
	private List<FileStartCallback> frameQueue ;
	//音频解码器
	private aacDecode aacDecoder;
	private amrnbdec amrNbDecoder ;
	private amrwbdec amrWbDecoder;
	private adpcmdec adpcmDecoder;
	private g711adec g711Decoder;
	private junjiadpcmdec junjiaAdpcmDecoder;

    private AudioTrack audioTrack;
    /**
     * One output buffer reused by every decoder; each decoded frame is read back from offset 0.
     */
    private java.nio.ByteBuffer pcmBuffer = ByteBuffer.allocate(57600);
    
    private final  String tag = DLVideoDecodeThread.class.getSimpleName();


	public DLAudioDecodeThread(List<FileStartCallback> frameQueue, OnlyFrameDecodeExitListener exitListener){
		this.frameQueue = frameQueue ;
		this.exitListener = exitListener;		
	}

	public void run(){
		// 设置优先级  
        Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
        
        while (isRunning) {
				// 是否解码完成
				if(onlyFramesDecodeExit && frameQueue.isEmpty()){
					isRunning = false;
                    if (exitListener != null) {
                        exitListener.onFrameLoadFinished();
                    }
                    break;
				}
	        	
	        	if(!isPause){
		        	try {
		        		Thread.sleep(10);
		        		
		        		// On an empty list remove(0) throws IndexOutOfBoundsException, which the
		        		// final catch-all swallows, so the loop simply polls again.
		        		FileStartCallback next = frameQueue.remove(0);
		        		if(next != null ){
		        			// Ids 1, 2, 4, 6 and 7 select a decoder; 3, 5 and 8 fall to the last
		        			// branch and are written as raw PCM.
		        			if(next.iAudioCodecId >= 1 && next.iAudioCodecId <= 8){
                                // The frame's rate is multiplied by 1000 to get hertz, so a value
                                // of 8 gives 8000 Hz.
                                int iMinBufSize = AudioTrack.getMinBufferSize(
                                        next.iAudioSampleRate * 1000,/*采样率*/
                                        AudioFormat.CHANNEL_CONFIGURATION_MONO,
                                        AudioFormat.ENCODING_PCM_16BIT);
                                
                                if(iMinBufSize == AudioTrack.ERROR_BAD_VALUE || iMinBufSize == AudioTrack.ERROR){
                                    String msg = "AudioTrack error----------------------------->iMinBufSize:"+ iMinBufSize;
                                }
								// The track is built once, so its sample rate stays fixed even if
								// later frames report another rate; if construction runs out of
								// memory, the frame is dropped and the next frame tries again.
								if (this.audioTrack == null) {
								    try {
                                        this.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                                                next.iAudioSampleRate * 1000, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                                                AudioFormat.ENCODING_PCM_16BIT, iMinBufSize, AudioTrack.MODE_STREAM);
                                    } catch (OutOfMemoryError e) {
                                        e.printStackTrace();
                                        continue;
                                    }
									this.audioTrack.play();
								}
								int pcm_len = 0;
								java.nio.ByteBuffer out = pcmBuffer;
								// Decoding reads a copy of the frame bytes limited to in_dwBufLen,
								// so the frame's own array is left untouched.
								java.nio.ByteBuffer in = ByteBuffer.wrap(next.in_pBuffer.clone(), 0, next.in_dwBufLen);
								in.position(0);
								if(next.iAudioCodecId == 6){
									//AMR_NB解码
									if(amrNbDecoder == null){
										amrNbDecoder = new amrnbdec();
									}
									pcm_len = amrNbDecoder.DecodeOneFrame(in, pcmBuffer);
								}else if(next.iAudioCodecId == 2){
									//g711a 解码
									if(g711Decoder == null){
										g711Decoder = new g711adec();
									}
									synchronized (g711Decoder) {
                                        pcm_len = g711Decoder.DecodeOneFrame(in, pcmBuffer);
                                    }
								}else if(next.iAudioCodecId == 4){
									//ADPCM 解码
									if(adpcmDecoder == null){
										adpcmDecoder = new adpcmdec();
									}
									synchronized (adpcmDecoder) {
									    pcm_len = adpcmDecoder.DecodeOneFrame(in, pcmBuffer);
                                    }
								}else if(next.iAudioCodecId == 7){
								    //junjiadpcmdec 解码
								    if(junjiaAdpcmDecoder == null){
								        junjiaAdpcmDecoder = new junjiadpcmdec();
								    }
								    synchronized (junjiaAdpcmDecoder) {
                                        pcm_len = junjiaAdpcmDecoder.DecodeOneFrame(in, pcmBuffer);
                                    }
	                            }else if(next.iAudioCodecId == 1){
									// aac解码
									if(aacDecoder == null){
										aacDecoder = new aacDecode();
									}
                                    synchronized (aacDecoder) {
                                        pcm_len = aacDecoder.DecodeOneFrame(in, pcmBuffer, 10240);
                                    }
								}else{
									// The bytes of an unrecognised accepted id are not decoded;
									// out points at the frame bytes instead of pcmBuffer.
									String msg = "audio code not accepted: " + next.iAudioCodecId;
									pcm_len = next.in_dwBufLen;
									out = java.nio.ByteBuffer.wrap(next.in_pBuffer, 0, pcm_len);
								}
								
								// After a zero or negative result, the AMR-NB and AAC decoders are
								// cleaned up and replaced, and the G.711 one is replaced, so the
								// next frame starts from fresh state; the two ADPCM decoders are
								// kept.
								if(pcm_len > 0){
								    if(out != null){
								        out.position(0);
								    }
									// Copies exactly pcm_len bytes from the start of the output
									// buffer into a new array for the write.
									byte[] pcm = new byte[pcm_len];
									out.get(pcm, 0, pcm_len);
	                                if (audioTrack == null) {
                                        return;
                                    }
                                    audioTrack.write(pcm, 0, pcm_len);
								}else{
									//必须要释放
									if(next.iAudioCodecId == 6){
										// AMR_NB解码
										if(this.amrNbDecoder != null){
                                            synchronized (amrNbDecoder) {
                                                this.amrNbDecoder.Cleanup();
                                                this.amrNbDecoder = null;
                                            }
										}
										this.amrNbDecoder = new amrnbdec();
									} else if(next.iAudioCodecId == 2){
										// G711A解码
										g711Decoder = null;
										g711Decoder = new g711adec();
									}else if(next.iAudioCodecId == 1){
										// AAC解码
										if(this.aacDecoder != null){
                                            synchronized (aacDecoder) {
                                                this.aacDecoder.Cleanup();
                                                this.aacDecoder = null;
                                            }
										}
										this.aacDecoder = new aacDecode();
									}
								}
		        			}
		        		}
		        	}catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }catch (IllegalStateException e) {
                        e.printStackTrace();
                    }catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }catch (InterruptedException e) {
	        			e.printStackTrace();
	        			// Interruption is the only caught failure that ends the loop; the other
	        			// handlers drop just the current frame and keep polling.
	        			break; 
	        		}catch (Exception e) {
                }
	        }
		}

        // 释放aac资源
        if(aacDecoder != null) {
            // Each release re-checks the field inside its lock, so a decoder is cleaned up at most
            // once.
            synchronized (aacDecoder) {
                if(aacDecoder != null) {
                    aacDecoder.Cleanup();
                    aacDecoder = null;
                }
            }
        }

        // 释放amrnbdec资源
        if(amrNbDecoder != null) {
            synchronized (amrNbDecoder) {
                if(amrNbDecoder != null){
                    amrNbDecoder.Cleanup();
                    amrNbDecoder = null ;
                }
            }
        }

        // 释放amrwbdec资源
        if(amrWbDecoder != null) {
            synchronized (amrWbDecoder) {
                if(amrWbDecoder != null){
                    amrWbDecoder.Cleanup();
                    amrWbDecoder = null ;
                }
            }
        }

        if(audioTrack != null) {
            synchronized (audioTrack) {
                if (audioTrack != null) {
                    try {
                        // stop() throws IllegalStateException on a track that never initialised;
                        // ignoring it lets release() still run.
                        audioTrack.stop();
                    } catch (IllegalStateException e) {
                    }
                    audioTrack.release();
                    audioTrack = null;
                }
            }
        }

        if (pcmBuffer != null) {
            pcmBuffer.clear();
            pcmBuffer = null;
        }
		
	}

    /**
     * The owner implements this to learn that the list drained after onlyFramesDecodeExit was set;
     * the decode thread calls it once, just before it stops.
     */
    public interface OnlyFrameDecodeExitListener {
        void onFrameLoadFinished();
    }
}
