/*
 * Binds a group's chat messages to a RecyclerView, showing each as a right or left bubble
 * depending on its sender. getItemViewType compares each message's userId with staticData.userId,
 * and onCreateViewHolder turns that type into the matching layout. onBindViewHolder fills in the
 * sender name from UserFinder, the text and the formatted time. Taps are reported to the
 * OnListItemClicked callback as adapter positions.
 */
package com.alrolin.peoplehours.telme.messenger.Chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrolin.peoplehours.telme.R
import com.alrolin.peoplehours.telme.messenger.Utils.DateFormatter
import com.alrolin.peoplehours.telme.messenger.Utils.UserFinder
import com.alrolin.peoplehours.telme.messenger.staticData

/**
 * Lists a group's messages: the user's own (userId == staticData.userId) in chatdialogto, the
 * others' in chatdialogfrom with the sender's name.
 */
class ChatLogAdapter(
    var Messages: ArrayList<ChatMessage>, var con: Context, var onClick: OnListItemClicked) :
    RecyclerView.Adapter<ChatLogAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var Name = itemView.findViewById<TextView>(R.id.ChatMsgName)
        var Text = itemView.findViewById<TextView>(R.id.ChatMsgText)
        var Time = itemView.findViewById<TextView>(R.id.ChatMsgTime)
    }

    override fun getItemViewType(position: Int): Int {
        // The comparison made here is the only thing that picks the type; onCreateViewHolder
        // relies on it to choose the layout.
        return if (Messages[position].userId == staticData.userId) MSG_TO else MSG_FROM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = if (viewType == MSG_TO) R.layout.chatdialogto else R.layout.chatdialogfrom
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun getItemCount(): Int {
        return Messages.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = Messages[position]
        holder.Name.text = UserFinder.findUserById(message.userId)
        holder.Text.text = message.text
        // DateFormatter is the receiver of with, so its toFormattedString extension can be called
        // on the timestamp.
        holder.Time.text = with(DateFormatter) { message.timeStamp.toFormattedString() }
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens rather than when the row is bound, so it
            // stays correct after items are inserted or removed. It can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            onClick.onItemClick(holder.adapterPosition)
        }
    }

    interface OnListItemClicked {
        fun onItemClick(position: Int)
    }

    companion object {
        const val MSG_FROM = 0
        const val MSG_TO = 1
    }
}
