/*
 * Binds a list of group records to RecyclerView rows, showing each group's name, an unread-count
 * badge, and the text, time and delivery status of its last message. onCreateViewHolder inflates
 * the row layout and wraps it in a ViewHolder that looks up the row's views once, and
 * onBindViewHolder fills those views from the group at the given position. Taps are passed to the
 * OnListItemClicked callback with the row's current adapter position. The adapter keeps a
 * reference to the caller's list rather than a copy, so changes to that list appear only after the
 * caller notifies the adapter.
 */
package com.alrolin.peoplehours.telme.messenger.GroupsView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alrolin.peoplehours.telme.R
import com.alrolin.peoplehours.telme.messenger.Chat.ChatMessage
import com.alrolin.peoplehours.telme.messenger.Message_Status
import com.alrolin.peoplehours.telme.messenger.Utils.DateFormatter

class GroupList_Adapter(
    var Groups: ArrayList<GroupData>, var con: Context, var onClick: OnListItemClicked) :
    RecyclerView.Adapter<GroupList_Adapter.ViewHolder>() {

    /**
     * Caches the row's child views so that binding does no lookups, and routes taps on the whole
     * row to the callback; on every bind, onBindViewHolder replaces this listener with its own
     * lambda, which calls the same callback.
     */
    class ViewHolder(itemView: View, clicked: OnListItemClicked) :
        RecyclerView.ViewHolder(itemView), OnClickListener {
        var OnGroupClicked = clicked
        var Img = itemView.findViewById<ImageView>(R.id.List_GroupImg)
        var Name = itemView.findViewById<TextView>(R.id.List_Groupname)
        var msgStatus = itemView.findViewById<ImageView>(R.id.msgStatus)
        var lastgroupMsg = itemView.findViewById<TextView>(R.id.lastgroupMsg)
        var unreadMessages = itemView.findViewById<ConstraintLayout>(R.id.UnreadMessages)
        var UnReadMessagesNo = itemView.findViewById<TextView>(R.id.UnreadMessagesNo)
        var lastMsgTime = itemView.findViewById<TextView>(R.id.lastMsgTime)
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            OnGroupClicked.onItemClick(adapterPosition)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.groupslistformat, parent, false)
        return ViewHolder(root,onClick)
    }

    override fun getItemCount(): Int {
        return Groups.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = Groups[position]
        holder.Name.text = data.groupName
        // The badge shows only for a positive count, so with 3 unread it reads "3", while 0 hides
        // it.
        if(data.unreadMessages>0) {
            holder.unreadMessages.visibility = VISIBLE
            holder.UnReadMessagesNo.text = data.unreadMessages.toString()
        }else{
            // Recycled rows keep the previous group's visibility, so the badge must be hidden
            // explicitly here.
            holder.unreadMessages.visibility = GONE
        }
        // The last element of messageList is treated as the newest message, and an empty list
        // hides the preview, time and status together.
        if(data.messageList.isNotEmpty()) {
            var message:ChatMessage =  data.messageList.last()
            holder.lastgroupMsg.text =   message.text
            holder.lastMsgTime.text = with(DateFormatter) { message.timeStamp.toFormattedString() }
            // Made visible first because this view may be recycled from a row that hid it; the
            // null branch below hides it again.
            holder.msgStatus.visibility = VISIBLE
            when (message.messageStatus) {
                Message_Status.SENT -> holder.msgStatus.setBackgroundResource(R.drawable.message_sent)
                Message_Status.RECEIVED -> holder.msgStatus.setBackgroundResource(R.drawable.message_received)
                Message_Status.SEEN -> holder.msgStatus.setBackgroundResource(R.drawable.message_seen)
                null -> {
                    holder.msgStatus.visibility = GONE
                }
            }
            holder.lastgroupMsg.visibility = VISIBLE
            holder.lastMsgTime.visibility = VISIBLE
        }else {
            holder.lastgroupMsg.visibility = GONE
            holder.lastMsgTime.visibility = GONE
            holder.msgStatus.visibility = GONE
        }
        // adapterPosition is read at tap time rather than captured from position, so the index
        // stays correct after items move.
        holder.itemView.setOnClickListener {
            onClick.onItemClick(holder.adapterPosition)
        }
    }
    /**
     * Implemented by the screen that owns the list, which receives the tapped row's index.
     */
    interface OnListItemClicked {
        fun onItemClick(position: Int)
    }
}
