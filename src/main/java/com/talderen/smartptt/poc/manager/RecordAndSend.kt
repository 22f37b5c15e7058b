/*
 * Captures audio in a loop and sends each recorded buffer over CallsManager's datagram channel
 * until its record job is null or cancelled. It then releases the recorder, even after an
 * exception.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.audio.AudioRecorder
import com.talderen.smartptt.poc.utils.CallVolumeModifier
import timber.log.Timber

internal suspend fun recordAndSend(
    callsManager: CallsManager
) {
    val audioRecorder2 = AudioRecorder(callsManager.smartPttApp)
    // ring of 256 buffers with 160 samples each
    val audioArray = Array(256) { ShortArray(160) }
    var packetSequenceNumber = 4596
    var timestamp = 0
    var i = 0

    try {
        while (true) {
            val recordJob = callsManager.recordJob
            // The job is reread each pass, so cancelling it elsewhere ends the loop once the
            // current record call returns.
            if (recordJob == null || recordJob.isCancelled) {
                break
            } else {
                val volume =
                    CallVolumeModifier.getGainCoefficientForOutgoingCall(callsManager.outgoingCallVolume)
                // Gain is recomputed each pass, so volume changes apply mid-call; i = 257 reuses
                // slot 1.
                val buf = audioRecorder2.record(audioArray[i % 256], volume)
                if (buf != null) {
                    callsManager.datagramChannelApi.sendAudioData(
                        byteArray = buf,
                        sequenceValue = packetSequenceNumber++,
                        timestampValue = timestamp,
                    )
                    timestamp += 20
                }
                i++
            }
        }
    } catch (e: Exception) {
        // Exceptions are logged and swallowed, so callers see a normal return.
        Timber.d("recordAndSend exception, e = ${e.message}")
    } finally {
        audioRecorder2.release()
        Timber.d("recordAndSend - audioRecorder2.released; recordJob:${callsManager.recordJob}")
    }
}
