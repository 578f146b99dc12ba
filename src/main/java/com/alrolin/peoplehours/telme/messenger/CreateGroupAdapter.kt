/*
 * Shows each user's name with an icon and toggles the user in or out of selectedList when the row
 * is tapped, switching between a check drawable and a camera drawable. selectedList holds the
 * selection state. Because rows are recycled, each bind rebuilds the row's tag and icon from that
 * list for the user now shown.
 */
package com.alrolin.peoplehours.telme.messenger

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrolin.peoplehours.telme.R

/**
 * userList is kept as the passed reference, and getItemCount reads its size on each call.
 */
class CreateGroupAdapter(var userList: ArrayList<UserData>, var con : Context) : RecyclerView.Adapter<CreateGroupAdapter.ViewHolder>() {

    // List of selected contacts
    var selectedList = ArrayList<UserData>()

    /**
     * attachToRoot is false because RecyclerView attaches the inflated row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.userslistformat, parent, false))

    override fun getItemCount(): Int {
        return userList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val i = userList[position]

        holder.name.text = i.Name

        // set onClick on each viewHolder item to add or remove item
        holder.itemView.tag = if (selectedList.contains(i)) 1 else 0
        holder.img.setImageDrawable(con.getDrawable(if (holder.itemView.tag == 1) R.drawable.ic_check_circle_green_24dp else R.drawable.ic_photo_camera_black_24dp))
        // A tag of 1 marks the row selected and 0 unselected; each bind sets both from selectedList.
        holder.itemView.setOnClickListener {
            if(it.tag == 1){
                // contains and remove use data-class equality on UserData, so two users with
                // identical fields count as the same selection.
                selectedList.remove(i)
                holder.img.setImageDrawable(con.getDrawable(R.drawable.ic_photo_camera_black_24dp))
                it.tag = 0
            }
            else{
                selectedList.add(i)
                holder.img.setImageDrawable(con.getDrawable(R.drawable.ic_check_circle_green_24dp))
                it.tag = 1
            }

        }
    }

    /**
     * Looks up the image and name views once per inflated row, so binding does not search again.
     */
    class ViewHolder(cv: View) : RecyclerView.ViewHolder(cv) {
        var img = cv.findViewById(R.id.List_UserImg) as ImageView
        var name = cv.findViewById(R.id.List_Username) as TextView
    }
}
