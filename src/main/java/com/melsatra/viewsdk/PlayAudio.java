/*
 * Plays received call audio on the voice-call stream. updateAudio queues incoming packets into the
 * static mAudioBuffer, and a thread started by startRun takes them out. That thread decodes each
 * packet to 16-bit PCM at 8000 Hz according to the latest media format, applies the playback gain
 * and writes the result to an AudioTrack. The track shares the recorder's audio session when echo
 * cancellation is enabled, and far-end audio goes to WebRtcApm_App before playback when that
 * module exists. Call startRun before feeding packets and stopRun to end the thread and release
 * the recorder, track and codecs.
 */
package com.melsatra.viewsdk;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.util.Log;

import com.app.WebRtcApm_App;
import com.code.ffmpeglib.AudioCodec;
import com.codec.g711.CodecG711;
import com.codec.g711.acodec.G711UCodec;
import com.melsatra.configuration.DongConfiguration;
import com.melsatra.jnisdk.InfoMediaData;
import com.melsatra.util.AudioParse;
import com.melsatra.util.LogUtils;

import java.util.concurrent.ArrayBlockingQueue;

public class PlayAudio {

	/**
	 * Static, so one queue is shared by all instances; startRun replaces it and the playback
	 * thread nulls it on exit.
	 */
	public static ArrayBlockingQueue<byte[]> mAudioBuffer;
	/**
	 * Capacity of the queue; updateAudio drops the oldest packet once this many are waiting.
	 */
	private int mBufferQueueSize = 20;

	private AudioCodec mAudioCodec = new AudioCodec();
	private CodecG711 mCodecG711 = new CodecG711();
	private G711UCodec mCodecG711U = new G711UCodec();
	/**
	 * 320 bytes hold 160 16-bit samples, which at 8000 Hz is 20 ms of audio.
	 */
	private byte[] mAudioData = new byte[320];
	private byte[] mAfAudioData = new byte[320];

	private AudioRecorder mAudioRecorder;
	private DealWithAudio mDWA;
	
	private AudioTrack mAudioTrack;
	private volatile boolean isRunning;
	private int mPlayAudioGain = 1;
	private int mAudioType = 0;
	

	public PlayAudio() {
		mAudioRecorder = AudioRecorder.getInstance();
		
		// Echo cancellation is set up only when configuration allows it and DealWithAudio reports
		// device support.
		boolean needaec = !DongConfiguration.mStopAcousticEchoCanceler;
		if (needaec && DealWithAudio.isDeviceSupportAEC()) {
			mDWA = new DealWithAudio();
			mDWA.initAEC(mAudioRecorder.getSessionID());
		}

		// The two error results are only logged; any other value is logged as the hardware
		// minimum.
		int bufferSize = AudioTrack.getMinBufferSize(8000,
				AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
		/* AudioTrack 的音频缓冲区的最小尺寸（与本机硬件有关） */
		switch (bufferSize) {
		case AudioTrack.ERROR_BAD_VALUE:
			LogUtils.e("PlayAudio.class->construct 无效的音频参数");
			break;
		case AudioTrack.ERROR:
			LogUtils.e("PlayAudio.class->construct 不能够查询音频输出的性能");
			break;
		default:
			/**
			 * AudioTrack 的音频缓冲区的最小尺寸（与本机硬件有关）
			 */
			Log.i("PlayAudio", "AudioTrack的音频缓冲区的最小尺寸(与本机硬件有关)："
					+ bufferSize);
			break;
		}

		// When echo cancellation is wanted, the track joins the recorder's session id even if mDWA
		// was not created; otherwise 0 is passed.
		mAudioTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL,
				8000,
				AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT,
				bufferSize,
				AudioTrack.MODE_STREAM,
				needaec ? mAudioRecorder.getSessionID() : 0);
	}

	/**
	 * Forwards to the recorder, not to playback; setPlayAudioGain controls the playback side.
	 */
	public void setAudioGain(int audioGain){
		if(mAudioRecorder != null){
			mAudioRecorder.setAudioGain(audioGain);
		}
	}
	
	public void setPlayAudioGain(int audioGain){
		mPlayAudioGain = audioGain;
	}
	
	public void openPhoneMic(){
		if(mAudioRecorder != null){
			mAudioRecorder.addCallback();
		}
	}
	
	public void closePhoneMic(){
		if(mAudioRecorder != null){
			mAudioRecorder.deleteCallback();
		}
	}
	
	//open the speaker of phone
	public void openPhoneSound(){
		try{
			if(mAudioCodec != null)
				mAudioCodec.open();
			
			if(mAudioTrack != null)
				mAudioTrack.play();
		} catch(Exception e){
			e.printStackTrace();
			LogUtils.e("PlayAudio.class->|||||openPhoneSound error!!!!!!!");
		}
	}
	
	//stop the speaker of phone
	public void closePhoneSound(){
		if(mAudioCodec != null)
			mAudioCodec.close();

		// Stopping is skipped for an uninitialized or already stopped track; pause and flush first
		// discard data still buffered before stop.
		if(mAudioTrack != null && 
				mAudioTrack.getState() != AudioTrack.STATE_UNINITIALIZED &&
				mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED){
			try{
				mAudioTrack.pause();
				mAudioTrack.flush();
				mAudioTrack.stop();
			} catch(Exception e){
				e.printStackTrace();
				LogUtils.e("PlayAudio.class->|||||closePhoneSound error!!!!!!!");
			}
		}
	}
	
	// release the audio
	public void releaseAudio() {
		// The field is set to null afterwards, so repeated calls do nothing.
		if(mAudioTrack != null && mAudioTrack.getState() != AudioTrack.STATE_UNINITIALIZED){
			try{
				if(mAudioTrack != null){
					mAudioTrack.flush();
					mAudioTrack.release();
					mAudioTrack = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.e("PlayAudio.class->releaseAudio error:" + e.toString());
			}
		}
	}

	public void releaseTheEchoCancellation(){
		if(Build.VERSION.SDK_INT > 15){
			if(mDWA != null)
				mDWA.release();
		}
	}

	public void startRun() {
		isRunning = true;
		mAudioBuffer = new ArrayBlockingQueue<byte[]>(mBufferQueueSize);
		new Thread(new PlayAudioRun()).start();
	}

	public void stopRun() {
		// The playback thread sees this flag at its next loop check and then exits, clearing the
		// queue.
		isRunning = false;
		
		if(mAudioRecorder != null){
			mAudioRecorder.releaseAudioRecord();
			mAudioRecorder = null;
		}
		
		Log.i("PlayAudio", "mAudioTrack:"+mAudioTrack);
		
		if (mAudioTrack != null) {
			Log.i("PlayAudio", "mAudioTrack pause");
			mAudioTrack.pause();
			mAudioTrack.flush();
			Log.i("PlayAudio", "mAudioTrack stop");
			mAudioTrack.stop();
			Log.i("PlayAudio", "mAudioTrack release");
			mAudioTrack.release();
			mAudioTrack = null;
		}
		
		if(mAudioCodec != null){
			mAudioCodec.close();
			mAudioCodec = null;
		}
		if(mCodecG711 != null){
			mCodecG711 = null;
		}
		if(mCodecG711U != null){
			mCodecG711U = null;
		}
	}

	public void updateAudio(InfoMediaData infoMedia) {
		if (mAudioBuffer != null) {
			try {
				// ArrayBlockingQueue.add throws when full, so the oldest packet is dropped first
				// to keep the newest 20.
				if (mAudioBuffer.size() >= mBufferQueueSize) {
					mAudioBuffer.poll();
				}
				
				if(infoMedia.pRawData != null) {
					mAudioBuffer.add(infoMedia.pRawData);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if(mAudioRecorder != null){
			mAudioRecorder.setAudioType(infoMedia.nMediaFormat);
		}
		
		mAudioType = infoMedia.nMediaFormat;
	}

	private class PlayAudioRun implements Runnable {

		@Override
		public void run() {
			while (isRunning) {

				byte[] packet = null;
				// Packets are taken only while at least two are queued, so one always stays in
				// reserve; otherwise the loop retries at once.
				if (mAudioBuffer != null && mAudioBuffer.size() >= 2) {
					try {
						packet = mAudioBuffer.poll();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				if (packet == null){
					continue;
				}

				// decode the packet into PCM according to the media format
				switch (mAudioType) {
				// Format 4 packets are used as PCM directly, format 2 is G.711 A-law decoded into
				// mAudioData, format 3 is converted by G711UCodec, and format 0 goes through
				// AudioCodec.gsmDecode.
				case 4:
					mAudioData = packet;
					break;
				case 2:
					if (mCodecG711 != null)
						mCodecG711.g711DecodeA(packet, packet.length, mAudioData);
					break;
				case 3:
					if (mCodecG711U != null)
						mAudioData = mCodecG711U.toPCM(packet);
					break;
				case 0:
					if (mAudioCodec != null){
						mAudioCodec.gsmDecode(packet, mAudioData, 1);
					}
					break;
				default:
					break;
				}

				try{
					if (mAudioTrack != null && mAudioTrack.getState() != AudioTrack.STATE_UNINITIALIZED){
						// With WebRtcApm_App present, the decoded frame first goes to
						// processFarStream as the far-end reference; then the amplified copy in
						// mAfAudioData is written and the render tick updated.
						if(WebRtcApm_App.mWebRtc != null){
							
							WebRtcApm_App.mWebRtc.processFarStream(mAudioData, 0);
					        
					        AudioParse.amplifyPcmData(mAudioData, mAudioData.length, mAfAudioData, mPlayAudioGain);

							Log.i("PlayAudio", "amplifyPcmData->audioGain:"+mPlayAudioGain);
							mAudioTrack.write(mAfAudioData, 0, mAfAudioData.length);
							WebRtcApm_App.mWebRtc.updateRenderedTick();
						} else {
							AudioParse.amplifyPcmData(mAudioData, mAudioData.length, mAfAudioData, mPlayAudioGain);
							mAudioTrack.write(mAfAudioData, 0, mAfAudioData.length);
						}
					}else{
						Log.i("PlayAudio", "mAudioTrack is play error");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Once the thread stops, the queue is emptied and nulled, so updateAudio stops
			// buffering until startRun is called again.
			if (mAudioBuffer != null) {
				mAudioBuffer.clear();
				mAudioBuffer = null;
			}
		}
	}

}
