/*
 * Captures microphone audio at 8 kHz mono 16-bit, applies the platform's echo cancellation, gain
 * control and noise suppression where the device provides them, scales each block and encodes it
 * as G.711 A-law. Construction enables those effects, starts Bluetooth SCO through AudioManager
 * and begins recording. Callers then call record repeatedly with a buffer, and finally call
 * release, which undoes those steps.
 */
package com.talderen.smartptt.poc.audio

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AutomaticGainControl
import android.media.audiofx.NoiseSuppressor

import com.talderen.smartptt.poc.audio.data.SupportedServerCodec
import com.talderen.smartptt.poc.audio.data.codec.G711
import com.talderen.smartptt.poc.utils.CallVolumeModifier

import java.nio.ByteBuffer
import java.nio.ByteOrder

class AudioRecorder(context: Context) {

    private val minBufferSize = AudioRecord.getMinBufferSize(
        8000,
        AudioFormat.CHANNEL_IN_MONO,
        AudioFormat.ENCODING_PCM_16BIT
    )

    /**
     * The permission lint check is suppressed, so the caller must already hold the recording
     * permission before constructing this class.
     */
    @SuppressLint("MissingPermission")
    private val audioRecorder = AudioRecord(
        MediaRecorder.AudioSource.MIC,
        8000,
        AudioFormat.CHANNEL_IN_MONO,
        AudioFormat.ENCODING_PCM_16BIT,
        minBufferSize * 10
    )

    /**
     * create returns null on devices without the effect, which is why init and release use safe
     * calls.
     */
    private val acousticEchoCanceler =
        AcousticEchoCanceler.create(audioRecorder.audioSessionId)

    private val automaticGainControl =
        AutomaticGainControl.create(audioRecorder.audioSessionId)

    private val noiseSuppressor =
        NoiseSuppressor.create(audioRecorder.audioSessionId)

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    init {
        acousticEchoCanceler?.setEnabled(true)
        automaticGainControl?.setEnabled(true)
        noiseSuppressor?.setEnabled(true)
        audioManager.startBluetoothSco()
        audioRecorder.startRecording()
    }

    /**
     * Returns null when readSamples is zero or negative (AudioRecord.read reports errors as
     * negative codes) or when the codec is not handled. Otherwise the whole buffer is encoded, not
     * just readSamples.
     */
    private fun encodeAudioData(codec: SupportedServerCodec, buffer: ShortArray, readSamples: Int): ByteArray? {
        var encodedByteArray: ByteArray? = null

        if (readSamples > 0) {
            when (codec) {
                SupportedServerCodec.PCM -> {
                    // PCM uses two little-endian bytes per sample, so 160 samples become 320
                    // bytes.
                    encodedByteArray = ByteArray(buffer.size * 2)
                    ByteBuffer.wrap(encodedByteArray).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(buffer)
                }
                SupportedServerCodec.CCITT_G711_uLaw -> {
                    // G.711 uses one byte per sample, so 160 samples become 160 bytes.
                    encodedByteArray = ByteArray(buffer.size * 2 / 2)
                    G711.linear2ulaw(buffer, 0, encodedByteArray, buffer.size)
                }
                SupportedServerCodec.CCITT_G711_aLaw -> {
                    encodedByteArray = ByteArray(buffer.size * 2 / 2)
                    G711.linear2alaw(buffer, 0, encodedByteArray, encodedByteArray.size)
                }
                else -> {}
            }
        }

        return encodedByteArray
    }

    /**
     * Записать аудио в [shortArray]
     */
    fun record(
        shortArray: ShortArray,
        gainCoefficient: Float = 1f
    ): ByteArray? {
        // read may return fewer samples than the array holds, and the remaining slots keep their
        // earlier contents.
        val readSamples = audioRecorder.read(shortArray, 0, shortArray.size)
        // The modifier runs even when the read failed, and its result is what gets encoded.
        val result = CallVolumeModifier.changeOutgoingCallVolume(shortArray, gainCoefficient)
        // The codec is fixed to A-law, which is payload type 8 in SupportedServerCodec.
        return encodeAudioData(SupportedServerCodec.CCITT_G711_aLaw, result, readSamples)
    }

    /**
     * Освободить ресурсы
     */
    fun release() {
        acousticEchoCanceler?.release()
        automaticGainControl?.release()
        noiseSuppressor?.release()
        // Bluetooth SCO is stopped before the recorder is stopped and released.
        audioManager.stopBluetoothSco()
        audioRecorder.stop()
        audioRecorder.release()
    }
}
