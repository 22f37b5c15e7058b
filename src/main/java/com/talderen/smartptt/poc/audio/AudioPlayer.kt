/*
 * Decodes RTP packets carrying G.711 μ-law or A-law audio into 16-bit PCM and streams it to a mono
 * 8 kHz AudioTrack, with a LoudnessEnhancer on the same audio session raising the volume.
 * Construction builds the track, attaches the enhancer and starts playback, so play can write
 * samples at once. After release, neither the track nor the enhancer can be used.
 */
package com.talderen.smartptt.poc.audio

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.audiofx.LoudnessEnhancer

import com.talderen.smartptt.poc.audio.data.SupportedServerCodec
import com.talderen.smartptt.poc.audio.data.codec.G711
import com.talderen.smartptt.poc.data.datagramsocket.data.RTPPacket

class AudioPlayer {

    /**
     * The size comes from the recording minimum for the same 8 kHz mono 16-bit format, and the
     * track buffer is ten times this value.
     */
    private val minBufferSize = AudioRecord.getMinBufferSize(
        8000,
        AudioFormat.CHANNEL_IN_MONO,
        AudioFormat.ENCODING_PCM_16BIT
    )

    private val attributesBuilder = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        .setUsage(AudioAttributes.USAGE_MEDIA)

    private val formatBuilder = AudioFormat.Builder()
        .setSampleRate(8000)
        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)

    private val audioTrack = AudioTrack(
        attributesBuilder.build(),
        formatBuilder.build(),
        minBufferSize * 10,
        AudioTrack.MODE_STREAM,
        AudioManager.AUDIO_SESSION_ID_GENERATE
    )

    /**
     * The enhancer is bound to this track's session id, so it affects only this track and must be
     * created after it.
     */
    private val loudnessEnhancer = LoudnessEnhancer(audioTrack.audioSessionId).apply {
        setEnabled(true)
    }

    init {
        audioTrack.play()
    }

    /**
     * Функция-помошник для декодирования аудио потока в виде байтов в перемасив коротких значений для [AudioTrack]
     */
    private fun decodeAudioData(audioData: Pair<ByteArray, Int>): ShortArray {
        // The second value of the pair is the count of valid bytes in the array, read from offset
        // 0.
        val rtpPacket = RTPPacket(audioData.first, 0, audioData.second)

        // Any payload type other than 0 or 8, including PCM (11), ends in the exception below.
        return when (SupportedServerCodec.parse(rtpPacket.payloadType)) {
            SupportedServerCodec.CCITT_G711_uLaw -> {
                // G.711 stores one byte per sample, so the size equals payloadLength: 160 payload
                // bytes give 160 samples, which is 20 ms at 8 kHz.
                val output = ShortArray(rtpPacket.payloadLength * 2 / 2)
                G711.ulaw2linear(rtpPacket.payload, output, output.size)
                output
            }
            SupportedServerCodec.CCITT_G711_aLaw -> {
                val output = ShortArray(rtpPacket.payloadLength * 2 / 2)
                G711.alaw2linear(rtpPacket.payload, output, output.size)
                output
            }
            else -> throw Exception("unsupported_codec")
        }
    }

    /**
     * Проиграть аудио байты [audioData] с уровнем громкости [gainmB]
     */
    fun play(audioData: Pair<ByteArray, Int>, gainmB: Int = 0) {
        val decodedAudioData = decodeAudioData(audioData)
        // The gain is in millibels and is set before every write, so each packet is played with
        // the gain passed with it.
        loudnessEnhancer.setTargetGain(gainmB)
        audioTrack.write(decodedAudioData, 0, decodedAudioData.size)
    }

    /**
     * Освободить ресурсы
     */
    fun release() {
        // The track is stopped and released before the enhancer that is attached to its session.
        audioTrack.stop()
        audioTrack.release()
        loudnessEnhancer.release()
    }
}
