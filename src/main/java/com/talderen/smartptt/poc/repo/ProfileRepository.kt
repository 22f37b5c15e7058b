/*
 * Connects profile data held in two places: live session values on the injected
 * ConnectionInstance, and per-user profile rows in the Room database. The mutable properties read
 * and write straight through to ConnectionInstance, with nothing stored here. Each settings group
 * has a one-shot getter that maps a DB row to its domain type, a Flow variant that maps every
 * emission the same way, and an update that builds a full row keyed by the session userId. Updates
 * and muted-contact queries read userId at call time, so the userId on ConnectionInstance decides
 * which user they act on and should hold the intended user before they are called.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.data.ConnectionInstance.CallState
import com.talderen.smartptt.poc.data.ConnectionInstance.ConnectionState
import com.talderen.smartptt.poc.data.database.RoomDb
import com.talderen.smartptt.poc.data.database.data.MutedContactDbData
import com.talderen.smartptt.poc.data.database.data.ProfileAuthInfoDbData
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsAppDbData
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsEmergencyDbData
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsHardwareDbData
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsLocationDbData
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsSoundDbData
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsVisualDbData
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsVisualFilterDbData
import com.talderen.smartptt.poc.enums.settings.CallStatusIndicationEnumData
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.settings.MapProvidersEnumData
import com.talderen.smartptt.poc.enums.settings.ProfileLanguageEnumData
import com.talderen.smartptt.poc.enums.settings.SendLocationOnTransmitEnum
import com.talderen.smartptt.poc.repo.data.profile.MutedContactDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileAuthInfoDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsAppDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsEmergencyDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsHardwareDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsLocationDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsSoundDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsVisualDomainData
import com.talderen.smartptt.poc.repo.data.profile.ProfileSettingsVisualFilterDomainData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map

/**
 * As a singleton, every class that injects it shares this one instance and, through it, one
 * ConnectionInstance, so a value set on any property below is seen by all of them.
 */
@Singleton
class ProfileRepository @Inject constructor(
    private val connectionInstance: ConnectionInstance,
    private val roomDb: RoomDb
){
    /**
     * This property has no backing field: both getter and setter go to ConnectionInstance, as do
     * the other session properties down to userRadioIdMap.
     */
    var username: String
        get(): String = connectionInstance.username
        set(value) { connectionInstance.username = value }
    /**
     * Besides identifying the session, this value keys every row written by the update functions
     * and every muted-contact query, since they read it at call time.
     */
    var userId: String
        get(): String = connectionInstance.userId
        set(value) { connectionInstance.userId = value }
    var callState: CallState
        get(): CallState = connectionInstance.callState
        set(value) { connectionInstance.callState = value }
    /**
     * It is returned as the mutable flow itself, so a caller can emit into it as well as collect
     * from it; the same holds for connectionStateFlow.
     */
    val callStateFlow: MutableSharedFlow<CallState>
        get(): MutableSharedFlow<CallState> = connectionInstance.callStateFlow
    var connectionState: ConnectionState
        get(): ConnectionState = connectionInstance.state
        set(value) { connectionInstance.state = value }
    val connectionStateFlow: MutableSharedFlow<ConnectionState>
        get(): MutableSharedFlow<ConnectionState> = connectionInstance.stateFlow
    /**
     * Values are typed as star, so readers must cast each entry to the type they expect.
     */
    var modulesInitializationResponses: Map<String, *>
        get() = connectionInstance.modulesInitializationResponses
        set(value) { connectionInstance.modulesInitializationResponses = value }
    var password: String
        get(): String = connectionInstance.password
        set(value) { connectionInstance.password = value }
    var serverAddress: String
        get(): String = connectionInstance.serverAddress
        set(value) { connectionInstance.serverAddress = value }
    var serverName: String
        get(): String = connectionInstance.serverName
        set(value) { connectionInstance.serverName = value }
    var serverPort: Int
        get(): Int = connectionInstance.serverPort
        set(value) { connectionInstance.serverPort = value }
    var serverUseSSL: Boolean
        get(): Boolean = connectionInstance.serverUseSSL
        set(value) { connectionInstance.serverUseSSL = value }
    /**
     * It is nullable, unlike the other session strings, so readers must handle the case where no
     * token is held.
     */
    var token: String?
        get(): String? = connectionInstance.token
        set(value) { connectionInstance.token = value }
    /**
     * The map itself is returned, not a copy; ConnectionInstance replaces it as a whole.
     */
    var userRadioIdMap: Map<Int, String>
        get(): Map<Int, String> = connectionInstance.userRadioIdMap
        set(value) { connectionInstance.userRadioIdMap = value }

    //////////////////////////////////////////// EXTERNAL FUNCTIONS ///////////////////////////////////////

    fun getCurrentProfileAuthInfo(): ProfileAuthInfoDomainData?{
        // The DAO chooses which row counts as current; null means it found none, and then the
        // mapper is skipped.
        return roomDb.profileAuthInfoDao().getProfileInformationDbData()?.mapProfileAuthInfoDbDataToDomainData()
    }

    /**
     * It looks up by username rather than userId and returns null when the DAO finds no row for
     * that name.
     */
    fun getProfileAuthInfo(username: String): ProfileAuthInfoDomainData?{
        return roomDb.profileAuthInfoDao().getProfileInformationDbDataByUsername(username)?.mapProfileAuthInfoDbDataToDomainData()
    }

    /**
     * Each emission from the DAO is mapped the same way as the one-shot read, with null passed
     * through while no row exists.
     */
    fun getCurrentProfileAuthInfoFlow(): Flow<ProfileAuthInfoDomainData?> =
        roomDb.profileAuthInfoDao().getProfileInformationDbDataFlow().map { it?.mapProfileAuthInfoDbDataToDomainData() }

    /**
     * Every argument left null falls back to the session value on ConnectionInstance; authorised
     * has no default and must always be given. For example, calling with only authorised = true
     * stores the session's current userId, username and password, marked authorised. Only the
     * database is written, so the session properties keep their values.
     */
    fun updateCurrentProfileAuthInfo(
        userId: String? = null,
        username: String? = null,
        password: String? = null,
        authorised: Boolean
    ){
        // The parameter userId shadows the property, hence this.userId for the fallback; the same
        // id is saved as the current user in app settings before the auth row is written.
        roomDb.appSettingsDao().setCurrentUserId(userId ?: this.userId)
        roomDb.profileAuthInfoDao().setProfileInformationDbData(
            ProfileAuthInfoDbData(
                userId = userId ?: this.userId,
                username = username ?: this.username,
                password = password ?: this.password,
                authorised = authorised,
            )
        )
    }

    /**
     * It returns null when the DAO has no current row, unlike the visual getters, which fall back
     * to a default.
     */
    fun getCurrentProfileSettingsApp(): ProfileSettingsAppDomainData? =
        roomDb.profileSettingsAppDao().getProfileSettingsAppDbData()?.mapProfileSettingsAppDbDataToDomainData()

    /**
     * It reads a given user's row instead of the current one, so another profile's settings can be
     * loaded.
     */
    fun getProfileSettingsApp(userId: String): ProfileSettingsAppDomainData? =
        roomDb.profileSettingsAppDao().getProfileSettingsAppDbData(userId)?.mapProfileSettingsAppDbDataToDomainData()

    fun getCurrentProfileSettingsAppFlow(): Flow<ProfileSettingsAppDomainData?> =
        roomDb.profileSettingsAppDao().getProfileSettingsAppDbDataFlow().map { it?.mapProfileSettingsAppDbDataToDomainData() }

    /**
     * Every field is written at once, so to change one setting a caller has to pass the existing
     * values of the others, for example as read from getCurrentProfileSettingsApp.
     */
    fun updateCurrentProfileSettingsApp(
        language: ProfileLanguageEnumData,
        backgroundMode: Boolean,
        vibration: Boolean,
        silentMode: Boolean,
        togglePtt: Boolean,
        reconnectTimeout: Int
    ) {
        // The row is keyed by the session userId read now; the qualified this@ProfileRepository
        // form names the repository property, and the other settings updates use the same form.
        roomDb.profileSettingsAppDao().setProfileSettingsAppDbData(
            ProfileSettingsAppDbData(
                userId = this@ProfileRepository.userId,
                language = language,
                backgroundMode = backgroundMode,
                vibration = vibration,
                silentMode = silentMode,
                togglePtt = togglePtt,
                reconnectTimeout = reconnectTimeout,
            )
        )
    }

    /**
     * There is no default fallback here, so the result is null when no row exists; the sound
     * getters behave the same way.
     */
    fun getCurrentProfileSettingsEmergency(): ProfileSettingsEmergencyDomainData? =
        roomDb.profileSettingsEmergencyDao().getProfileSettingsEmergencyDbData()?.mapProfileSettingsEmergencyDbDataToDomainData()

    fun getCurrentProfileSettingsEmergencyFlow(): Flow<ProfileSettingsEmergencyDomainData?> =
        roomDb.profileSettingsEmergencyDao().getProfileSettingsEmergencyDbDataFlow().map { it?.mapProfileSettingsEmergencyDbDataToDomainData() }

    fun updateCurrentProfileSettingsEmergency(
        enableTimeout: Boolean,
        timeoutValue: Int
    ){
        roomDb.profileSettingsEmergencyDao().setProfileSettingsEmergencyDbData(
            ProfileSettingsEmergencyDbData(
                userId = this@ProfileRepository.userId,
                enableTimeout = enableTimeout,
                timeoutValue = timeoutValue
            )
        )
    }

    fun getCurrentProfileSettingsHardware(): ProfileSettingsHardwareDomainData? =
        roomDb.profileSettingsHardwareDao().getProfileSettingsHardwareDbData()?.mapProfileSettingsHardwareDbDataToDomainData()

    fun getProfileSettingsHardware(userId: String): ProfileSettingsHardwareDomainData? =
        roomDb.profileSettingsHardwareDao().getProfileSettingsHardwareDbData(userId)?.mapProfileSettingsHardwareDbDataToDomainData()

    fun getCurrentProfileSettingsHardwareFlow(): Flow<ProfileSettingsHardwareDomainData?> =
        roomDb.profileSettingsHardwareDao().getProfileSettingsHardwareDbDataFlow().map { it?.mapProfileSettingsHardwareDbDataToDomainData() }

    /**
     * Button lists are stored as comma-joined text and split back by the hardware mapper below.
     */
    fun updateCurrentProfileSettingsHardware(
        useHardwareButtons: Boolean,
        useBluetooth: Boolean,
        pttHardwareButtons: List<Int>,
        emergencyHardwareButtons: List<Int>,
        nextPersonalityButtons: List<Int>,
        previousPersonalityButtons: List<Int>
    ){
        // For example, pttHardwareButtons [24, 25] becomes "24,25", and an empty list becomes an
        // empty string.
        roomDb.profileSettingsHardwareDao().setProfileSettingsHardwareDbData(
            ProfileSettingsHardwareDbData(
                userId = this@ProfileRepository.userId,
                useHardwareButtons = useHardwareButtons,
                useBluetooth = useBluetooth,
                pttHardwareButtons = pttHardwareButtons.joinToString(separator = ","),
                emergencyHardwareButtons = emergencyHardwareButtons.joinToString(separator = ","),
                nextPersonalityButtons = nextPersonalityButtons.joinToString(separator = ","),
                previousPersonalityButtons = previousPersonalityButtons.joinToString(separator = ","),
            )
        )
    }

    fun getCurrentProfileSettingsLocation(): ProfileSettingsLocationDomainData? =
        roomDb.profileSettingsLocationDao().getProfileSettingsLocationDbData()?.mapProfileSettingsLocationDbDataToDomainData()

    fun getProfileSettingsLocation(userId: String): ProfileSettingsLocationDomainData? =
        roomDb.profileSettingsLocationDao().getProfileSettingsLocationDbData(userId)?.mapProfileSettingsLocationDbDataToDomainData()

    fun getCurrentProfileSettingsLocationFlow(): Flow<ProfileSettingsLocationDomainData?> =
        roomDb.profileSettingsLocationDao().getProfileSettingsLocationDbDataFlow().map { it?.mapProfileSettingsLocationDbDataToDomainData() }

    /**
     * The domain names mapProviderEnumData and mapCoordinatesFormatEnumData are stored under the
     * row fields mapProvider and cordFormat; the location mapper renames them back.
     */
    fun updateCurrentProfileSettingsLocation(
        shareLocation: Boolean,
        mapProviderEnumData: MapProvidersEnumData,
        mapCoordinatesFormatEnumData: MapCoordinatesFormatEnumData,
        isUseSendLocationTimeout: Boolean,
        sendLocationTimeoutSec: Int,
        isSendLocationOnEmergency: Boolean,
        sendLocationOnTransmit: SendLocationOnTransmitEnum,
    ){
        roomDb.profileSettingsLocationDao().setProfileSettingsLocationDbData(
            ProfileSettingsLocationDbData(
                userId = this@ProfileRepository.userId,
                shareLocation = shareLocation,
                mapProvider = mapProviderEnumData,
                cordFormat = mapCoordinatesFormatEnumData,
                isUseSendLocationTimeout = isUseSendLocationTimeout,
                sendLocationTimeoutSec = sendLocationTimeoutSec,
                isSendLocationOnEmergency = isSendLocationOnEmergency,
                sendLocationOnTransmit = sendLocationOnTransmit,
            )
        )
    }

    fun getCurrentProfileSettingsSound(): ProfileSettingsSoundDomainData? =
        roomDb.profileSettingsSoundDao().getProfileSettingsSoundDbData()?.mapProfileSettingsSoundDbDataToDomainData()

    fun getCurrentProfileSettingsSoundFlow(): Flow<ProfileSettingsSoundDomainData?> =
        roomDb.profileSettingsSoundDao().getProfileSettingsSoundDbDataFlow().map { it?.mapProfileSettingsSoundDbDataToDomainData() }

    fun updateCurrentProfileSettingsSound(
        incomingCallVolume: Float,
        outgoingCallVolume: Float
    ){
        roomDb.profileSettingsSoundDao().setProfileSettingsSoundDbData(
            ProfileSettingsSoundDbData(
                userId = this@ProfileRepository.userId,
                incomingCallVolume = incomingCallVolume,
                outgoingCallVolume = outgoingCallVolume,
            )
        )
    }

    /**
     * It never returns null: with no stored row the default domain value is returned, so callers
     * cannot tell a saved default from an unsaved one.
     */
    fun getCurrentProfileSettingsVisual(): ProfileSettingsVisualDomainData{
        val profileSettingsVisualDbData = roomDb.profileSettingsVisualDao().getProfileSettingsVisualDbData()
        return profileSettingsVisualDbData?.mapProfileSettingsVisualDbDataToDomainData()
            ?: ProfileSettingsVisualDomainData.default
    }

    /**
     * It emits the default in place of null whenever no row exists, matching the one-shot getter.
     */
    fun getCurrentProfileSettingsVisualFlow(): Flow<ProfileSettingsVisualDomainData> =
        roomDb.profileSettingsVisualDao().getProfileSettingsVisualDbDataFlow().map {
            it?.mapProfileSettingsVisualDbDataToDomainData() ?: ProfileSettingsVisualDomainData.default
        }

    fun updateCurrentProfileSettingsVisual(
        callStatusIndication: CallStatusIndicationEnumData
    ){
        roomDb.profileSettingsVisualDao().setProfileSettingsVisualDbData(
            ProfileSettingsVisualDbData(
                userId = this@ProfileRepository.userId,
                callStatusIndication = callStatusIndication,
            )
        )
    }

    /**
     * It uses the same fallback as the visual settings: a missing row yields
     * ProfileSettingsVisualFilterDomainData.default.
     */
    fun getCurrentProfileSettingsVisualFilterContacts(): ProfileSettingsVisualFilterDomainData{
        val profileSettingsVisualFilterContactsDbData = roomDb.profileSettingsVisualFilterContactsDao().getProfileSettingsVisualFilterDbData()
        return profileSettingsVisualFilterContactsDbData?.mapProfileSettingsVisualFilterContactsDbDataToDomainData()
            ?: ProfileSettingsVisualFilterDomainData.default
    }

    fun getCurrentProfileSettingsVisualFilterContactsFlow(): Flow<ProfileSettingsVisualFilterDomainData> =
        roomDb.profileSettingsVisualFilterContactsDao().getProfileSettingsVisualFilterDbDataFlow().map {
            it?.mapProfileSettingsVisualFilterContactsDbDataToDomainData() ?: ProfileSettingsVisualFilterDomainData.default
        }

    /**
     * All four flags are written together, so the caller must pass current values for the ones it
     * is not changing.
     */
    fun updateCurrentProfileSettingsVisualFilterContacts(
        isShowAllContacts: Boolean,
        isShowRxList: Boolean,
        isShowPrivateContacts: Boolean,
        isShowGroupContacts: Boolean
    ){
        roomDb.profileSettingsVisualFilterContactsDao().setProfileSettingsVisualFilterDbData(
            ProfileSettingsVisualFilterDbData(
                userId = this@ProfileRepository.userId,
                isShowAllContacts = isShowAllContacts,
                isShowRxList = isShowRxList,
                isShowPrivateContacts = isShowPrivateContacts,
                isShowGroupContacts = isShowGroupContacts,
            )
        )
    }

    /**
     * The session userId is read at call time, and the DAO result is mapped without a null check,
     * so the DAO must return a list.
     */
    fun getMutedContactsByCurrentProfile(): List<MutedContactDomainData> =
        roomDb.mutedContactsDao().getProfileMutedContactsDbDataList(userId).map { it.mapMutedContactDbDataToDomainData() }

    /**
     * userId is read once, when the flow is built, so if the session user changes later this flow
     * keeps following the old user; a new flow has to be requested after switching users.
     */
    fun getMutedContactsFlowByCurrentProfile(): Flow<List<MutedContactDomainData>> =
        roomDb.mutedContactsDao().getProfileMutedContactsDbDataListFlow(userId).map { mutedContacts ->
            mutedContacts.map { it.mapMutedContactDbDataToDomainData() }
        }

    /**
     * Each id becomes one row paired with the session userId; how duplicate or already-muted ids
     * are treated is left to the DAO's add call.
     */
    fun addMutedContactsByCurrentProfile(mutedContactIdList: List<String>) {
        val mutedContactDbList = mutedContactIdList.map { contactId ->
            MutedContactDbData(
                userId = userId,
                mutedContactId = contactId
            )
        }
        roomDb.mutedContactsDao().addProfileMutedContacts(mutedContactDbList)
    }

    /**
     * It passes the session userId along with the ids, so the DAO call can limit the removal to
     * the current user's rows.
     */
    fun delMutedContactsByCurrentProfile(mutedContactIdList: List<String>) {
        roomDb.mutedContactsDao().delProfileMutedContacts(
            userId,
            mutedContactIdList,
        )
    }

    //////////////////////////////////////////// INTERNAL FUNCTIONS ///////////////////////////////////////

    private fun MutedContactDbData.mapMutedContactDbDataToDomainData() =
        MutedContactDomainData(userId = this.userId, mutedContactId = mutedContactId)

    /**
     * Inside these extension mappers the row is the nearest receiver, so bare names such as
     * userId, username and password read the row's fields, not the repository's session properties
     * of the same name.
     */
    private fun ProfileAuthInfoDbData.mapProfileAuthInfoDbDataToDomainData() =
        ProfileAuthInfoDomainData(
            userId = userId,
            username = username,
            password = password,
            authorised = authorised,
        )

    /**
     * The userId column is dropped here and in every settings mapper below, so settings domain
     * values carry no owner.
     */
    private fun ProfileSettingsAppDbData.mapProfileSettingsAppDbDataToDomainData() =
        ProfileSettingsAppDomainData(
            language = language,
            backgroundMode = backgroundMode,
            vibration = vibration,
            silentMode = silentMode,
            togglePtt = togglePtt,
            reconnectTimeout = reconnectTimeout,
        )

    private fun ProfileSettingsEmergencyDbData.mapProfileSettingsEmergencyDbDataToDomainData() =
        ProfileSettingsEmergencyDomainData(
            enableTimeout = enableTimeout,
            timeoutValue = timeoutValue
        )

    /**
     * It reverses the comma join in three steps: split, drop blank pieces, then parse. For
     * example, "24,25" gives [24, 25], while "" splits to one empty piece that the filter removes,
     * giving an empty list. A piece that is not an integer, such as "x" or " 24" with a leading
     * space, makes toInt throw NumberFormatException.
     */
    private fun ProfileSettingsHardwareDbData.mapProfileSettingsHardwareDbDataToDomainData() =
        ProfileSettingsHardwareDomainData(
            useHardwareButtons = useHardwareButtons,
            useBluetooth = useBluetooth,
            pttHardwareButtons = pttHardwareButtons.split(",").filter { it.isNotBlank() }.map { it.toInt() },
            emergencyHardwareButtons = emergencyHardwareButtons.split(",").filter { it.isNotBlank() }.map { it.toInt() },
            nextPersonalityButtons = nextPersonalityButtons.split(",").filter { it.isNotBlank() }.map { it.toInt() },
            previousPersonalityButtons = previousPersonalityButtons.split(",").filter { it.isNotBlank() }.map { it.toInt() },
        )

    /**
     * It renames the stored mapProvider and cordFormat fields back to their domain names.
     */
    private fun ProfileSettingsLocationDbData.mapProfileSettingsLocationDbDataToDomainData() =
        ProfileSettingsLocationDomainData(
            shareLocation = shareLocation,
            mapProviderEnumData = mapProvider,
            mapCoordinatesFormatEnumData = cordFormat,
            isUseSendLocationTimeout = isUseSendLocationTimeout,
            sendLocationTimeoutSec = sendLocationTimeoutSec,
            isSendLocationOnEmergency = isSendLocationOnEmergency,
            sendLocationOnTransmit = sendLocationOnTransmit
        )

    private fun ProfileSettingsSoundDbData.mapProfileSettingsSoundDbDataToDomainData() =
        ProfileSettingsSoundDomainData(
            incomingCallVolume = incomingCallVolume,
            outgoingCallVolume = outgoingCallVolume
        )

    private fun ProfileSettingsVisualDbData.mapProfileSettingsVisualDbDataToDomainData() =
        ProfileSettingsVisualDomainData(
            callStatusIndication = callStatusIndication
        )

    private fun ProfileSettingsVisualFilterDbData.mapProfileSettingsVisualFilterContactsDbDataToDomainData() =
        ProfileSettingsVisualFilterDomainData(
            isShowAllContacts = isShowAllContacts ,
            isShowRxList = isShowRxList,
            isShowPrivateContacts = isShowPrivateContacts,
            isShowGroupContacts = isShowGroupContacts,
        )
}
