/*
 * Records mono 16-bit PCM on its own thread and hands each chunk to a PlayerListener through
 * pushFrame. The listener's fields drive the loop: capturing and active keep it running,
 * recordMode and then codecType pick the branch, and readSize caps each read. Codec type 5 chunks
 * go through an AacEncode into a reused output buffer, and other chunks may pass through
 * TsCustomRtc echo processing. When the loop ends, the recorder is released, the finished,
 * capturing and static running flags are updated, and the encoder is shut down under its lock.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

import com.audio2.AacEncode;
import com.stream.TsCustomRtc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import app.device.PlayerListener;

public class AudioCaptureThread extends Thread
{
    /**
     * Static, so it is shared by every instance: the constructor sets it true and the end of
     * captureLoop sets it false.
     */
    public static boolean running = false;
    private TsCustomRtc rtc;
    private AacEncode aacEncoder = null;
    /**
     * Reused for every AAC frame and cleared before each encode, so a frame is only valid until
     * the next loop pass.
     */
    private ByteBuffer encodedBuffer = ByteBuffer.allocate(28800);
    private PlayerListener player;

    public AudioCaptureThread(PlayerListener player)
    {
        this.player = player;
        running = true;
    }

    /**
     * Each short becomes two bytes with the low byte first, so {0x0102} gives {0x02, 0x01}. A null
     * array returns null and an empty array returns an empty one.
     */
    public static byte[] shortsToBytes(short[] anArr)
    {
        if (anArr == null) {
            return null;
        }
        byte[] bytes = new byte[anArr.length * 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(anArr);
        return bytes;
    }

    public void captureLoop() {
        try {
            // codec type 5 records at a fixed 44.1 kHz and is AAC-encoded here
            int audioRate = player.codecType == 5
                    ? 44100 : player.sampleRate;
            // The recorder gets ten times this minimum so audio keeps accumulating during the 10
            // ms sleep between reads.
            int bufSize = AudioRecord.getMinBufferSize(audioRate,
                    AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            String sizeMessage = "录音缓冲区大小" + bufSize;
            AudioRecord audioRecord = new AudioRecord(PlayerListener.audioSource,
                    audioRate,
                    AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bufSize * 10);
            audioRecord.startRecording();

            // 2048 bytes is 1024 mono samples. 3200 bytes is 1600 samples, which at 16000 Hz would
            // be 100 ms.
            byte[] buffer = player.codecType == 5
                    ? new byte[2048] : new byte[3200];
            int encodedLen = 0;
            player.finished = false;

            while (player.capturing && player.active)
            {
                if (player.recordMode == 1)
                {
                    // Modes 1 and 4 are checked before codecType, so they send raw PCM with flag 1
                    // even when codecType is 5. readSize must fit within the buffer chosen above.
                    int bytesRead = audioRecord.read(buffer, 0, player.readSize);
                    // Zero or negative results from read are skipped, and an odd count would split
                    // a 16-bit sample.
                    if (bytesRead > 0 && bytesRead % 2 == 0)
                    {
                        String readMessage = "录音数据 长度是：" + bytesRead;
                        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer,
                                0, bytesRead);
                        byteBuffer.position(0);
                        if (player.isDebugLogging())
                        {
                            String lengthMessage = "压缩后的录音数据 长度是：" + encodedLen;
                        }
                        player.pushFrame(byteBuffer, bytesRead, 1);
                    }
                }
                else if (player.recordMode == 4)
                {
                    int bytesRead = audioRecord.read(buffer, 0, player.readSize);
                    if (bytesRead > 0 && bytesRead % 2 == 0)
                    {
                        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer,
                                0, bytesRead);
                        byteBuffer.position(0);
                        if (player.isDebugLogging())
                        {
                            String lengthMessage = "压缩后的录音数据 长度是：" + encodedLen;
                        }
                        player.pushFrame(byteBuffer, bytesRead, 1);
                    }
                }
                else if (player.codecType == 5)
                {
                    // The read result is used directly as the wrap length, so a negative result
                    // makes wrap throw and capture ends in the catch block.
                    ByteBuffer byteBuffer = ByteBuffer.wrap(buffer,
                            0, audioRecord.read(buffer, 0, 2048));
                    byteBuffer.position(0);
                    // The encoder is created on the first type-5 frame and then kept until
                    // cleanup.
                    if (aacEncoder == null)
                    {
                        aacEncoder = AacEncode.d(1, audioRate, player.aacBitrate);
                    }
                    // Cleanup locks the same encoder, so an encode call and shutdown cannot
                    // overlap.
                    synchronized (aacEncoder)
                    {
                        encodedBuffer.clear();
                        encodedLen = aacEncoder.a(byteBuffer,
                                byteBuffer.array().length, encodedBuffer);
                    }
                    player.pushFrame(encodedBuffer, encodedLen, 1);
                }
                else
                {
                    int bytesRead = audioRecord.read(buffer, 0, player.readSize);
                    if (bytesRead > 0 && bytesRead % 2 == 0)
                    {
                        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer,
                                0, bytesRead);
                        byteBuffer.position(0);
                        if (player.isDebugLogging())
                        {
                            String lengthMessage = "压缩后的录音数据 长度是：" + bytesRead;
                        }
                        // The chunk is copied to its exact length, processed into a new array of
                        // the same size, and pushed with flag 0 in place of the raw data.
                        if (rtc != null && player.aecEnabled && TsCustomRtc.b)
                        {
                            byte[] destBuffer = new byte[bytesRead];
                            byte[] recSrcBuffer = Arrays.copyOf(buffer, bytesRead);
                            rtc.AecmProcess(recSrcBuffer, destBuffer);
                            ByteBuffer aecBuffer = ByteBuffer
                                    .wrap(destBuffer, 0, bytesRead);
                            aecBuffer.position(0);
                            player.pushFrame(aecBuffer, bytesRead, 0);
                        }
                        else
                        {
                            player.pushFrame(byteBuffer, bytesRead, 0);
                        }
                    }
                }
                Thread.sleep(10);
            }
            audioRecord.stop();
            audioRecord.release();
            player.finished = true;
            player.capturing = false;
            running = false;
            // The local copy keeps the lock object fixed while the field is set to null inside the
            // block.
            AacEncode encoder = aacEncoder;
            if (encoder != null)
            {
                synchronized (encoder)
                {
                    aacEncoder.f();
                    aacEncoder = null;
                }
            }
            Thread.sleep(50);
        }
        catch (Exception e)
        {
            // Any exception, including an interrupt during sleep, ends capture and is only
            // printed.
            e.printStackTrace();
        }
    }

    /**
     * The lock is on this thread object, and captureLoop runs on the new thread once start is
     * called.
     */
    @Override
    public synchronized void run() {
        captureLoop();
    }
}
