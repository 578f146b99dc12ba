/*
 * Holds the messenger's state for the whole process and seeds it with demo users and groups.
 * createGroupList seeds only while groupList is empty. It first fills usersList and then builds
 * four groups, each with its own message list. The three counters only grow, so ids stay unique
 * across everything created in the process. The lateinit fields throw if they are read before they
 * are assigned.
 */
package com.alrolin.peoplehours.telme.messenger

import android.content.SharedPreferences
import com.alrolin.peoplehours.telme.messenger.Chat.ChatMessage
import com.alrolin.peoplehours.telme.messenger.GroupsView.GroupData
import com.alrolin.peoplehours.telme.tmdata
import java.util.Date

class staticData {//for the messenger mainly
    companion object {
        /**
         * This must be assigned before Chat opens, because Chat reads its name and messageList and
         * appends to that list.
         */
        lateinit var lastGroup:GroupData//store last group data to use in chat
        /**
         * This is a working list that is replaced before each seeded group, so the groups never
         * share one list.
         */
        private var messageList= ArrayList<ChatMessage>()
        var groupList= ArrayList<GroupData>()
        var usersList= ArrayList<UserData>()
        /**
         * Each new record takes the current value of its counter, and the counter is then
         * increased by one.
         */
        var userDataId=1
        var groupDataId=1
        var chatMessageId=1
        lateinit var userId:String
        lateinit var currentGroupName:String
        lateinit var sharedPreferences: SharedPreferences
        /**
         * This replaces the user list. With userDataId at 1 it creates ids id1 to id4, and later
         * calls continue from the counter.
         */
        fun createRandomUserList()
        {
            usersList= ArrayList()
            usersList.add(UserData("Kevin","user1@mail.example","","id"+userDataId))
            userDataId+=1
            usersList.add(UserData("Tom","user2@mail.example","","id"+userDataId))
            userDataId+=1
            usersList.add(UserData("Jimmy","user3@mail.example","","id"+userDataId))
            userDataId+=1
            usersList.add(UserData("Tim","user4@mail.example","","id"+userDataId))
            userDataId+=1
        }
        /**
         * This appends without any check for duplicates.
         */
        fun addGroup(groupData:GroupData){
            groupList.add(groupData)
        }
        fun createGroupList()
        {
            // Because seeding happens only on an empty list, later calls keep the existing groups
            // and any sent messages.
            if(groupList.size==0){
                createRandomUserList()
                createrandomGroupList()
            }
        }
        fun createrandomGroupList()
        {
            // The other senders, id1 to id4, match the seeded users only when createRandomUserList
            // ran first with its counter at 1. It also indexes usersList from 0 to 3, so it needs
            // those four users to exist.
            userId=tmdata.getEmployeeId().toString()
            groupList= arrayListOf()
            var groupUsers= arrayListOf<UserData>()
            groupUsers.add(usersList[0])
            messageList= arrayListOf()
            // Messages from the other member have a null status, while the current user's messages
            // carry one.
            messageList.add(ChatMessage("id1", chatMessageId.toString(),Date(),"I would like to book a day off",null,true))
            chatMessageId+=1
            messageList.add(ChatMessage(userId, chatMessageId.toString(),Date(),"Ok let me have a look at your schedule. Please wait..",
                Message_Status.SENT,true))
            chatMessageId+=1
            messageList.add(ChatMessage("id1", chatMessageId.toString(),Date(),"Ok", null,true))
            chatMessageId+=1
            messageList.add(ChatMessage(userId, chatMessageId.toString(),Date(),"You can take the day off ",
                Message_Status.SENT,true))
            chatMessageId+=1
            messageList.add(ChatMessage("id1", chatMessageId.toString(),Date(),"Thanks", null,true))
            chatMessageId+=1
            messageList.add(ChatMessage(userId, chatMessageId.toString(),Date(),"No worries",
                Message_Status.SENT,true))
            chatMessageId+=1
            // The first group gets groupId1 and message ids 1 to 6. The second group then gets
            // groupId2 and ids 7 and 8.
            groupList.add(GroupData("Group1",groupUsers,0, "groupId"+groupDataId,messageList))
            groupUsers= arrayListOf<UserData>()
            groupUsers.add(usersList[1])
            groupDataId+=1
            messageList= arrayListOf()
            messageList.add(ChatMessage("id2", chatMessageId.toString(),Date(),"Hi, can I know when my next duty is?", null,true))
            chatMessageId+=1
            messageList.add(ChatMessage("id2", chatMessageId.toString(),Date(),"Please let me know as soon as possible. Thanks!", null,true))
            chatMessageId+=1
            groupList.add(GroupData("Group2",groupUsers,2, "groupId"+groupDataId,messageList))
            groupUsers= arrayListOf<UserData>()
            groupUsers.add(usersList[2])
            groupDataId+=1
            messageList= arrayListOf()
            messageList.add(ChatMessage("id3", chatMessageId.toString(),Date(),"Hi, can I know when my next duty is?", null,true))
            chatMessageId+=1
            messageList.add(ChatMessage(userId, chatMessageId.toString(),Date(),"I will reply back to you soon",
                Message_Status.RECEIVED,true))
            chatMessageId+=1
            groupList.add(GroupData("Group3",groupUsers,0, "groupId"+groupDataId,messageList))
            groupUsers= arrayListOf<UserData>()
            groupUsers.add(usersList[3])
            groupDataId+=1
            messageList= arrayListOf()
            messageList.add(ChatMessage("id4", chatMessageId.toString(),Date(),"Hi, I have reported an incident and I need you to have a look at it as soon as possible!", null,true))
            chatMessageId+=1
            messageList.add(ChatMessage(userId, chatMessageId.toString(),Date(),"I am looking at the incident report. Please give me a moment.",
                Message_Status.SEEN,true))
            chatMessageId+=1
            // After seeding, chatMessageId is 13 and groupDataId is 4, because the last group does
            // not increase it.
            groupList.add(GroupData("Group4",groupUsers,0, "groupId"+groupDataId,messageList))

        }
    }
}
