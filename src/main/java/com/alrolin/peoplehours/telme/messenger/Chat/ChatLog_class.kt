/*
 * Shows one group's chat as a scrolling list and adds messages the user types. onCreate inflates
 * the layout and shows the group name from staticData. It then gives the adapter
 * staticData.lastGroup's message list. The send button adds a message to that same list and bumps
 * the shared message id counter in staticData. Finally it refreshes the adapter and scrolls to the
 * newest entry.
 */
package com.alrolin.peoplehours.telme.messenger.Chat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrolin.peoplehours.telme.databinding.ActivityChatLogBinding
import com.alrolin.peoplehours.telme.messenger.Message_Status
import com.alrolin.peoplehours.telme.messenger.staticData
import java.util.Date

class ChatLog_class  : AppCompatActivity(), ChatLogAdapter.OnListItemClicked {

    private lateinit var binding : ActivityChatLogBinding

    private lateinit var chatAdapter: ChatLogAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChatLogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.GroupName.setText(staticData.currentGroupName)

        //recyclerviewsetup
        val manager = LinearLayoutManager(this)
        binding.ChatLogView.layoutManager = manager
        binding.ChatLogView.setHasFixedSize(true)

        //Adapter
        chatAdapter = ChatLogAdapter(staticData.lastGroup.messageList, this, this)
        binding.ChatLogView.adapter = chatAdapter

        binding.SendBtn.setOnClickListener {

            // Trimming first means empty or whitespace-only input sends nothing, so typing only
            // spaces has no effect.
            if(binding.ChatText.text.trim().length>0){

                //Add chat to list
                staticData.lastGroup.messageList.add(ChatMessage(staticData.userId, staticData.chatMessageId.toString(), Date(), binding.ChatText.text.toString(),
                    Message_Status.SENT, true))
                // The id is read before this increment, so with the counter at 5 this message gets
                // "5" and the next gets "6".
                staticData.chatMessageId += 1


                chatAdapter.notifyDataSetChanged()
                if(staticData.lastGroup.messageList.size>0){
                    binding.ChatLogView.smoothScrollToPosition(staticData.lastGroup.messageList.size-1)
                }

            }

        }

    }

    override fun onItemClick(position: Int) {

    }

}
