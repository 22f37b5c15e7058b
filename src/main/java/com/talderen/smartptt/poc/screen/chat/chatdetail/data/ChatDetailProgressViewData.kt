/*
 * Property-less marker class whose instances carry no data and compare only by identity.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail.data

class ChatDetailProgressViewData
