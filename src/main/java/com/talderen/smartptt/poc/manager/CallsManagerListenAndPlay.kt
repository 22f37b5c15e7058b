/*
 * Plays received call audio on the IO dispatcher until playJob is cancelled or becomes null. Each
 * pass reads audio from the datagram channel, checks whether the contact is muted, and plays
 * non-empty data with a gain derived from the current incoming volume.
 */
package com.talderen.smartptt.poc.manager

import com.talderen.smartptt.poc.audio.AudioPlayer
import com.talderen.smartptt.poc.utils.CallVolumeModifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

     suspend fun CallsManager.playReceivedAudio(contactId: String) {
         withContext(Dispatchers.IO) {
             val audioPlayer = AudioPlayer()
             try {
                 // The gain is recomputed on every pass, so volume changes take effect mid-call.
                 while (playJob?.isCancelled == false) {
                     val incomingCallGainMb=CallVolumeModifier.getGainCoefficientForIncomingCall(incomingCallVolume)
                     val audioData = datagramChannelApi.receiveAudioData()

                     val isInterlocutorMuted =
                         contactsRepository.getContactInfoDomainData(contactId)?.isMuted ?: false

                     if (!isInterlocutorMuted && audioData.isNotEmpty()) {
                         audioPlayer.play(Pair(audioData, audioData.size),incomingCallGainMb)
                     }

                     // Empty reads pause 100 ms so the loop does not spin.
                     if (audioData.isEmpty()) {
                         delay(100)
                     }

                 }
             } catch (e: Exception) {
                 Timber.d("listenAndPlay exception, e = ${e.message} ")
             } finally {
                 // Any exception ends playback, and the player is released on every exit.
                 audioPlayer.release()
                 Timber.d("listenAndPlay - audioPlayer2.released; playJob:$playJob")
             }

         }
     }
