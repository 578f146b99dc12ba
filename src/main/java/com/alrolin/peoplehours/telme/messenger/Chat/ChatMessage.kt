/*
 * One chat message; only its id is read-only, while its status and notification flag may be null.
 */
package com.alrolin.peoplehours.telme.messenger.Chat

import com.alrolin.peoplehours.telme.messenger.Message_Status
import java.util.Date

data class ChatMessage(
    var userId: String,
    val chatMessageId: String,
    var timeStamp: Date,
    var text: String,
    var messageStatus: Message_Status?,
    var notificationReceived: Boolean?){

}
