/*
 * Activity that shows the user's groups and opens a chat when a group is tapped. onCreate inflates
 * the layout, stores the employee id in staticData and creates a fresh, empty
 * staticData.groupList. It then gives that same list object to the adapter, so rows appear only
 * once the list is filled and the adapter is notified. On a tap, onItemClick stores the chosen
 * group and its name in staticData before starting ChatLog_class.
 */
package com.alrolin.peoplehours.telme.messenger.GroupsView

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.alrolin.peoplehours.telme.databinding.ActivityGroupsBinding
import com.alrolin.peoplehours.telme.messenger.Chat.ChatLog_class
import com.alrolin.peoplehours.telme.messenger.staticData
import com.alrolin.peoplehours.telme.tmdata

class Group_class : AppCompatActivity(), GroupList_Adapter.OnListItemClicked {
    private lateinit var binding: ActivityGroupsBinding
    private lateinit var grouplistAdapter: GroupList_Adapter

    companion object {
        /**
         * Kept in the companion, so the count is shared by all instances; it grows on every resume
         * and is never reset here.
         */
        var ActivityOpened: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGroupsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        staticData.userId = (tmdata.getEmployeeId()).toString()

        // Replaces any list from an earlier creation, so the screen starts empty each time
        // onCreate runs.
        staticData.groupList =  ArrayList<GroupData>()

        val layoutManager = LinearLayoutManager(this)
        binding.UsersList.setLayoutManager(layoutManager)
        binding.UsersList.setHasFixedSize(true)
        grouplistAdapter =
            GroupList_Adapter(staticData.groupList, this, this)
        binding.UsersList.adapter = grouplistAdapter

    }

    override fun onResume() {
        super.onResume()
        ActivityOpened++
    }
    override fun onItemClick(position: Int) {
            val intent = Intent(applicationContext, ChatLog_class::class.java)
            // position must be a valid index into groupList; the group is stored before
            // startActivity so the shared data already holds the selection.
            staticData.lastGroup = staticData.groupList.get(position)
            staticData.currentGroupName = staticData.groupList.get(position).groupName
            startActivity(intent)

    }
}
