/*
 * Lets the user name a group and pick members from staticData.usersList, then adds the new group
 * to staticData and closes the screen. The click listener is set before the adapter exists, which
 * works because it only reads the adapter when tapped, after onCreate has returned.
 */
package com.alrolin.peoplehours.telme.messenger

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.alrolin.peoplehours.telme.databinding.ActivityCreateGroupBinding
import com.alrolin.peoplehours.telme.messenger.GroupsView.GroupData

class CreateGroup : AppCompatActivity() {

    private lateinit var binding: ActivityCreateGroupBinding

    private lateinit var creategroupUserListAdapter: CreateGroupAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // create a new group from the selected users and close the screen
        binding.CreateGroupFinalize.setOnClickListener {
            // The counter is incremented before the id is built, so a counter at 0 yields the id
            // "groupId1"; each finalize tap therefore gets the next number.
            staticData.groupDataId++
            val newGroup = GroupData(
                    binding.GroupName.text.toString(),
                    creategroupUserListAdapter.selectedList,
                    0,
                    "groupId${staticData.groupDataId}",
                    ArrayList()
                    )
            // After adding the group, finish() closes this screen.
            staticData.addGroup(newGroup)
            finish()
        }

        // setup the list view
        val mLayoutManager = LinearLayoutManager(this)

        binding.creategroupUsersView.layoutManager = mLayoutManager
        // Fixed size tells RecyclerView that item changes do not alter the list's own dimensions,
        // so it can skip re-measuring.
        binding.creategroupUsersView.setHasFixedSize(true)

        // The adapter receives staticData.usersList itself, so the rows shown are exactly that
        // list's current entries.
        creategroupUserListAdapter = CreateGroupAdapter(staticData.usersList, this)
        binding.creategroupUsersView.adapter = creategroupUserListAdapter

    }
}
