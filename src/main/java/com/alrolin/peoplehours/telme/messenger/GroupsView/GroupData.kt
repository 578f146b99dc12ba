/*
 * Holds one chat group with its name, members, unread count, optional ID and messages, and
 * compares equal field by field.
 */
package com.alrolin.peoplehours.telme.messenger.GroupsView

import com.alrolin.peoplehours.telme.messenger.Chat.ChatMessage
import com.alrolin.peoplehours.telme.messenger.UserData
import java.util.ArrayList

data class GroupData(
    val groupName:String,
    val users: ArrayList<UserData>,
    val unreadMessages : Int,
    val groupID : String?,
    val messageList: ArrayList<ChatMessage>
)
