package com.talderen.smartptt.poc.data.webscoket.data.personality

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One personality as sent by the shell. Unknown JSON fields are ignored. Null values are omitted
 * on write. default_contact falls back to an empty string and rx_list to an empty list when
 * absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PersonalityDto(
    //<editor-fold desc="Public Properties">
    /**
     * ID личности
     */
    @JsonProperty("id")
    val id: Int,

    /**
     * Имя личности
     */
    @JsonProperty("name")
    val name: String,

    /**
     * ISSI (DMR ID) - номер телефона или группы для контакта по умолчанию
     */
    @JsonProperty("default_contact")
    val defaultContact: String = "",

    /**
     * Время сброса
     */
    @JsonProperty("switch_timer")
    val switchTimer: Int,

    /**
     * Массив DMR ID/ISSI групп, доступных для прослушивания в пределах данной личности
     */
    @JsonProperty("rx_list")
    val rxList: List<String> = emptyList(),

    /**
     * Флаг, указывающий, списки DMR ID/ISSI групп, абонентов и чатов будут скрыты в интерфейсе
     */
    @JsonProperty("hide_contacts")
    val hideContacts: Boolean
//</editor-fold>
)
