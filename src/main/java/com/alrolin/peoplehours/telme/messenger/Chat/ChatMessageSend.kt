/*
 * Pairs a batch of chat messages with the id of their group.
 */
package com.alrolin.peoplehours.telme.messenger.Chat

data class ChatMessageSend (

    val chatMessage: ArrayList<ChatMessage>,
val groupID: String
    ) {

}
