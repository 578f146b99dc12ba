/*
 * Shows the chat log of the group held in staticData.lastGroup and lets the user append their own
 * messages to it. onViewCreated fills the host activity's title and info spinner, then binds a
 * RecyclerView adapter directly to lastGroup.messageList. Sending writes into that same shared
 * list and draws the message id from staticData.chatMessageId, so staticData.lastGroup,
 * currentGroupName and userId must all be assigned before this view is created.
 */
package com.alrolin.peoplehours.telme.messenger.Chat

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrolin.peoplehours.telme.R
import com.alrolin.peoplehours.telme.databinding.FragmentChatBinding
import com.alrolin.peoplehours.telme.messenger.CreateGroup
import com.alrolin.peoplehours.telme.messenger.GroupsView.GroupInfo_AlertDialog
import com.alrolin.peoplehours.telme.messenger.Message_Status
import com.alrolin.peoplehours.telme.messenger.staticData
import java.util.Date

/**
 * Passes itself to ChatLogAdapter as the row click listener.
 */
class Chat : Fragment(),ChatLogAdapter.OnListItemClicked  {
    private lateinit var binding: FragmentChatBinding
    private lateinit var chatAdapter: ChatLogAdapter
    private lateinit var spinnerData: ArrayAdapter<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to the container, and its root is returned for
        // the fragment to host.
        binding= FragmentChatBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title and spinner belong to the host activity's layout, not this binding, so any
        // host activity must contain both ids or using them will fail.
        val parentActivity=requireActivity()
        val Title=parentActivity.findViewById<TextView>(R.id.messenger_Title)
        val spinner=parentActivity.findViewById<Spinner>(R.id.msng_MoreInfo)
        Title.text= staticData.currentGroupName
        // The closed spinner uses the ghost_text layout, and the open list uses the platform
        // dropdown row.
        spinnerData= ArrayAdapter(requireContext(), R.layout.ghost_text,resources.getStringArray(R.array.messengerchat_info))
        spinnerData.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter=spinnerData
        spinner.onItemSelectedListener=object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
            // Position 1 is the second entry of messengerchat_info, and position 0 acts as the
            // resting state that does nothing.
            if(position==1)
            {
                val intent=Intent(parentActivity, CreateGroup::class.java)
                val groupInfoAlertDialog=GroupInfo_AlertDialog(parentActivity, staticData.lastGroup)
                groupInfoAlertDialog.show()
                // Going back to 0 lets the same entry be picked again, because reselecting the
                // current item fires no new selection callback.
                spinner.setSelection(0)
            }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }



        val layoutManager=LinearLayoutManager(requireContext())
        binding.ChatLogViewfrag.layoutManager=layoutManager
        binding.ChatLogViewfrag.setHasFixedSize(true)
        // The adapter gets the same list object that lastGroup holds, so appending to it and
        // notifying the adapter is enough to show a new message.
        chatAdapter= ChatLogAdapter(staticData.lastGroup.messageList,requireContext(),this)

        binding.ChatLogViewfrag.adapter=chatAdapter


        binding.SendBtn.setOnClickListener {
            // Input made only of whitespace is ignored, but the stored text keeps any surrounding
            // spaces.
            if(binding.ChatText.text.trim().isNotEmpty())
            {
                staticData.lastGroup.messageList.add(ChatMessage(staticData.userId,
                    staticData.chatMessageId.toString(),Date(),binding.ChatText.text.toString(),
                    Message_Status.SENT,true))
                // The counter moves on after use and is shared with the seeded messages, so sent
                // ids follow on from them.
                staticData.chatMessageId+=1
                chatAdapter.notifyDataSetChanged()
                if(staticData.lastGroup.messageList.isNotEmpty())
                {
                    // Scrolls to the last index, so with 7 messages it scrolls to position 6.
                    binding.ChatLogViewfrag.smoothScrollToPosition(staticData.lastGroup.messageList.size-1)
                }
            }
        }
    }

    override fun onItemClick(position: Int) {

    }

}
