/*
 * Describes a radio group: id, name, channel number and name, and mute flag.
 */
package com.talderen.smartptt.poc.repo.data.contacts

data class RadioGroupDomainData(val id:String, val name:String, val channelId:Int, val channelName:String, val mute:Boolean)
