/*
 * Display fields for one message attachment; id, preview and uri may be null.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail.data

import android.net.Uri

data class ChatDetailAttachmentViewData(val messageId:Long,val id:String?, val name:String,val size:Long,val preview:String?,val uri:Uri?)
