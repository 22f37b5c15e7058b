/*
 * Backs a sound settings screen: it loads and saves the incoming and outgoing call volumes through
 * the profile repository and mirrors the user's emergency state into LiveData. A flow listener
 * keeps the two volume fields current, and the test players read them on every chunk, so a volume
 * change takes effect while a test plays. The outgoing test records the microphone into a shared
 * sample buffer, then plays that buffer back with the outgoing gain applied. The recording must
 * happen before playback, and recordIsWritten tells whether anything was captured. The incoming
 * test plays a caller-supplied stream through a loudness enhancer.
 */
package com.talderen.smartptt.poc.screen.settings.settingssound

import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import android.media.audiofx.LoudnessEnhancer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talderen.smartptt.poc.repo.EmergencyRepository
import com.talderen.smartptt.poc.repo.ProfileRepository
import com.talderen.smartptt.poc.repo.data.emergency.EmergencyStateDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsSoundDomainData
import com.talderen.smartptt.poc.screen.about.AboutEmergencyStateHelper
import com.talderen.smartptt.poc.screen.settings.settingssound.data.ProfileSettingsSoundViewData
import com.talderen.smartptt.poc.utils.CallVolumeModifier
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsSoundViewModel(
    private val profileRepository: ProfileRepository,
    private val emergencyRepository: EmergencyRepository
) : ViewModel() {
    companion object {
        /**
         * Counted in 16-bit samples, not bytes. At 8000 Hz this buffer holds 12.5 s of audio.
         */
        private const val OUTGOING_CALL_TEST_BUFFER_SIZE = 100000
        /**
         * Countdown start in seconds. The recorder counts from 10 down to 0, one second per step.
         */
        private const val OUTGOING_CALL_TEST_TIMEOUT = 10
    }

    private var incomingCallTestJob: Job? = null
    /**
     * Both recording and playback store their job here, so outgoingCallVolumeTestStop cancels
     * whichever of the two was started last.
     */
    private var outgoingCallTestJob: Job? = null
    private val outgoingCallTestBuffer = ShortArray(OUTGOING_CALL_TEST_BUFFER_SIZE)
    /**
     * Number of valid samples in outgoingCallTestBuffer. It is written by the recorder and is the
     * upper bound for playback.
     */
    private var outgoingCallTestOffset = 0
    /**
     * Both volumes are null until the settings flow emits. They are passed to CallVolumeModifier
     * as they are, null included.
     */
    private var incomingCallVolume: Float? = null
    private var outgoingCallVolume: Float? = null

    val outgoingCallTestTimeoutLiveData = MutableLiveData(OUTGOING_CALL_TEST_TIMEOUT)
    /**
     * These two play-ended signals are set in finally blocks, so they fire on normal end, on
     * cancel and on error alike.
     */
    val outgoingCallTestPlayEndedLiveData = MutableLiveData<Unit>()
    val incomingCallTestPlayEndedLiveData = MutableLiveData<Unit>()
    val settingsSoundLiveData = MutableLiveData<ProfileSettingsSoundViewData>()
    val userEmergencyStateLiveData = MutableLiveData<Boolean>()

    /**
     * Lint's permission check is muted here, so the record-audio permission must already be
     * granted when this runs. The buffer is ten times the minimum so that samples can queue up
     * between reads.
     */
    @SuppressLint("MissingPermission")
    private fun createAudioRecord() = AudioRecord(
        MediaRecorder.AudioSource.MIC,
        8000,
        AudioFormat.CHANNEL_IN_MONO,
        AudioFormat.ENCODING_PCM_16BIT,
        10 * AudioRecord.getMinBufferSize(
            8000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
    )

    /**
     * Uses the same rate and encoding as the recorder, so recorded samples play back at normal
     * speed. The buffer size is taken from the recorder's minimum size.
     */
    private fun createAudioTrack() = AudioTrack(
        AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .build(),
        AudioFormat.Builder()
            .setSampleRate(8000)
            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .build(),
        AudioRecord.getMinBufferSize(
            8000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        ),
        AudioTrack.MODE_STREAM,
        AudioManager.AUDIO_SESSION_ID_GENERATE
    )

    /**
     * Cancels every coroutine in viewModelScope, including the settings and emergency listeners,
     * not only the test jobs. The scope itself stays usable for new launches.
     */
    fun cancelJobs() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * The stream is read in 512-byte chunks and is not closed here, so the caller owns it. The
     * gain is recomputed before each chunk.
     */
    fun incomingCallVolumeTestPlay(inputStream: InputStream) {
        incomingCallTestJob = viewModelScope.launch {
            val soundBuffer = ByteArray(512)
            val audioTrack = createAudioTrack()
            // The enhancer is bound to this track's session, so its gain affects only this
            // playback.
            val loudnessEnhancer = LoudnessEnhancer(audioTrack.audioSessionId)
            loudnessEnhancer.setEnabled(true)
            audioTrack.play()
            var read = inputStream.read(soundBuffer)
            try {
                // Blocking reads and writes run off the main thread. The isActive check lets
                // incomingCallVolumeTestStop end the loop after the current chunk.
                withContext(Dispatchers.Default) {
                    while (isActive && read != -1) {
                        val gainCoefficient =
                            CallVolumeModifier.getGainCoefficientForIncomingCall(incomingCallVolume)
                        loudnessEnhancer.setTargetGain(gainCoefficient)
                        read = inputStream.read(soundBuffer)
                        audioTrack.write(soundBuffer, 0, read)
                    }
                }
            } catch (e: Exception) {
                // do nothing
            } finally {
                // After withContext returns, execution is back on the main dispatcher, so setting
                // .value here is allowed.
                audioTrack.release()
                loudnessEnhancer.release()
                incomingCallTestPlayEndedLiveData.value = Unit
            }
        }
    }

    fun incomingCallVolumeTestStop() {
        incomingCallTestJob?.cancel()
    }

    fun listenSoundSettingsChanges() {
        viewModelScope.launch {
            profileRepository.getCurrentProfileSettingsSoundFlow().collect {
                // Throws if the collecting coroutine was cancelled, so a late emission is not
                // applied.
                ensureActive()
                // A null profile clears both volumes.
                incomingCallVolume = it?.incomingCallVolume
                outgoingCallVolume = it?.outgoingCallVolume
            }
        }
    }

    /**
     * Seeds the LiveData once from a direct lookup, then follows live updates. A null lookup
     * leaves the LiveData unset until a matching update arrives.
     */
    fun listenUserEmergencyFlow() {
        viewModelScope.launch {
            val contactEmergencyState: EmergencyStateDomainData? =
                emergencyRepository.getContactEmergencyState(profileRepository.userId)
            if (contactEmergencyState != null) {
                AboutEmergencyStateHelper.setEmergencyValue(contactEmergencyState, userEmergencyStateLiveData)
            }
            emergencyRepository.getEmergencyStateFlow().collect {
                ensureActive()
                // The flow carries states for any contact, and only the current user's state is
                // kept.
                if (it.id == profileRepository.userId) {
                    AboutEmergencyStateHelper.setEmergencyValue(it, userEmergencyStateLiveData)
                }
            }
        }
    }

    fun outgoingCallVolumeTestPlay() {
        // Each step copies stepSize + 1 samples, applies the current outgoing gain and writes
        // them. For example, position 1024 copies 1024 to 1536, and the next step starts at 1537.
        outgoingCallTestJob = viewModelScope.launch {
            val stepSize = 512
            // playback starts at sample 1024 of the recording
            var position = 1024
            val audioTrack = createAudioTrack()
            audioTrack.play()
            try {
                withContext(Dispatchers.Default) {
                    while (isActive && position < outgoingCallTestOffset) {
                        val gainFactor =
                            CallVolumeModifier.getGainCoefficientForOutgoingCall(outgoingCallVolume)
                        var shorts =
                            outgoingCallTestBuffer.copyOfRange(position, position + stepSize + 1)
                        shorts = CallVolumeModifier.changeOutgoingCallVolume(shorts, gainFactor)
                        val written = audioTrack.write(shorts, 0, shorts.size)
                        position += shorts.size
                        // AudioTrack.write reports failures as negative codes. cancel() clears
                        // isActive, which ends the loop.
                        if (written < 0) {
                            cancel()
                        }
                    }
                }
            } catch (e: Exception) {
                // do nothing
            } finally {
                audioTrack.release()
                outgoingCallTestPlayEndedLiveData.value = Unit
            }
        }
    }

    fun outgoingCallVolumeTestRec() {
        outgoingCallTestJob = viewModelScope.launch {
            val record = createAudioRecord()
            try {
                // This child runs on the main dispatcher, so it can set LiveData values directly.
                // It is cancelled along with its parent.
                launch {
                    for (i in OUTGOING_CALL_TEST_TIMEOUT downTo 0) {
                        outgoingCallTestTimeoutLiveData.value = i
                        delay(1000L)
                    }
                }
                // The offset is reset so that playback and recordIsWritten reflect only this
                // recording.
                outgoingCallTestOffset = 0
                record.startRecording()
                withContext(Dispatchers.Default) {
                    // Each read asks for 160 samples, which is 20 ms at 8 kHz. Recording stops
                    // when the buffer is full, a read returns an error code or the job is
                    // cancelled, so at most 12.5 s is recorded.
                    while (isActive && outgoingCallTestOffset < outgoingCallTestBuffer.size) {
                        val read = record.read(
                            outgoingCallTestBuffer,
                            outgoingCallTestOffset,
                            160
                        )
                        // Negative results are error codes, and adding one would move the offset
                        // backwards.
                        if (read < 0) break
                        outgoingCallTestOffset += read
                    }
                }
            } catch (e: Exception) {
                // do nothing
            } finally {
                record.release()
                // Forces the countdown to 0 even when recording stops early.
                outgoingCallTestTimeoutLiveData.value = 0
                // Cancelling this job also stops the countdown child when recording ends before
                // the countdown finishes.
                cancel()
            }
        }
    }

    fun outgoingCallVolumeTestStop() {
        outgoingCallTestJob?.cancel()
    }

    fun recordIsWritten(): Boolean {
        // True once any sample has been captured since the last recording started.
        return outgoingCallTestOffset > 0
    }

    fun requestSoundSettings() {
        viewModelScope.launch {
            val soundSettings = withContext(Dispatchers.IO) {
                // The lookup runs on the IO dispatcher. Null settings leave settingsSoundLiveData
                // unchanged.
                profileRepository.getCurrentProfileSettingsSound()?.mapProfileSettingsSoundDomainDataToViewData()
            }
            if (soundSettings != null) {
                settingsSoundLiveData.postValue(soundSettings)
            }
        }
    }

    /**
     * Fire-and-forget: the write runs on the IO dispatcher and nothing is reported back to the
     * caller.
     */
    fun saveSoundSettings(incomingCallVolume: Float, outgoingCallVolume: Float) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                profileRepository.updateCurrentProfileSettingsSound(
                    incomingCallVolume,
                    outgoingCallVolume
                )
            }
        }
    }

    private fun ProfileSettingsSoundDomainData.mapProfileSettingsSoundDomainDataToViewData() =
        ProfileSettingsSoundViewData(
            incomingCallVolume,
            outgoingCallVolume
        )

    class Factory(
        private val profileRepository: ProfileRepository,
        private val emergencyRepository: EmergencyRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SettingsSoundViewModel(
                profileRepository,
                emergencyRepository
            ) as T
        }
    }
}
