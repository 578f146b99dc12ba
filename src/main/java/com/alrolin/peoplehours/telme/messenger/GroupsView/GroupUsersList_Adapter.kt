/*
 * Shows the members of one group as a list of names in a RecyclerView. The item count and each
 * row's text are both read from the group's users list at the time they are requested. A later
 * change to that list therefore appears once the adapter is notified, and the count and the rows
 * cannot fall out of step.
 */
package com.alrolin.peoplehours.telme.messenger.GroupsView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrolin.peoplehours.telme.R
import com.alrolin.peoplehours.telme.messenger.UserData

class GroupUsersList_Adapter(var Group: GroupData) :
    RecyclerView.Adapter<GroupUsersList_Adapter.ViewHolder>() {

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var Img = itemView.findViewById<ImageView>(R.id.List_UserImg)
        var Name = itemView.findViewById<TextView>(R.id.List_Username)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.userslistformat, parent, false)
        return ViewHolder(root)
    }

    override fun getItemCount(): Int {
        return Group.users.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data: UserData = Group.users[position]
        // Only the name is bound, so a recycled row's text is always overwritten.
        holder.Name.text = data.Name
    }
}
