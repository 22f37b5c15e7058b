package com.talderen.smartptt.poc.repo.data.profile

data class ProfileSettingsVisualFilterDomainData(
    /** Показывать ли все контакты **/
    val isShowAllContacts: Boolean,
    /** Показывать ли RX-спикер лист на экране **/
    val isShowRxList: Boolean,
    /** Показывать ли приватные контакты **/
    val isShowPrivateContacts: Boolean,
    /** Показывать ли группы **/
    val isShowGroupContacts: Boolean,
) {
    companion object {
        /**
         * Fallback filter that shows everything: all contacts, the RX speaker list, private
         * contacts and groups are all enabled.
         */
        val default: ProfileSettingsVisualFilterDomainData = ProfileSettingsVisualFilterDomainData(
            isShowAllContacts = true,
            isShowRxList = true,
            isShowPrivateContacts = true,
            isShowGroupContacts = true,
        )
    }
}
