/*
 * Shows the signed-in user's chat groups as a vertical list built from staticData.groupList after
 * staticData.createGroupList() runs. The create-group activity opens from either the spinner's
 * second entry or the floating button. Tapping a row stores that group in staticData and navigates
 * to the chat screen. onResume redraws the list and bumps a counter shared by all instances, and
 * it relies on onViewCreated having already set the adapter.
 */
package com.alrolin.peoplehours.telme.messenger.GroupsView

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrolin.peoplehours.telme.R
import com.alrolin.peoplehours.telme.databinding.FragmentGroupBinding
import com.alrolin.peoplehours.telme.messenger.CreateGroup
import com.alrolin.peoplehours.telme.messenger.staticData
import com.alrolin.peoplehours.telme.tmdata

class Group : Fragment(), GroupList_Adapter.OnListItemClicked {

    private lateinit var binding: FragmentGroupBinding
    private lateinit var spinner_Data : ArrayAdapter<String>
    private lateinit var grouplistAdapter: GroupList_Adapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.messengerTitle.setText(tmdata.lsGetUser())

        spinner_Data = ArrayAdapter(requireActivity().applicationContext, R.layout.ghost_text, resources.getStringArray(R.array.messengergroup_info))
        spinner_Data.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.msngMoreInfo.adapter = spinner_Data
        binding.msngMoreInfo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Entry 0 acts as a resting value, so the initial selection event is ignored.
                // Resetting to 0 afterwards lets entry 1 fire again the next time it is picked.
                if(position == 1){
                    val createGroupIntent = Intent(requireActivity(),CreateGroup::class.java)
                    startActivity(createGroupIntent)
                    parent?.setSelection(0)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        staticData.createGroupList()


        val layoutmanager = LinearLayoutManager(requireActivity())
        binding.usersListFrag.layoutManager = layoutmanager
        binding.usersListFrag.setHasFixedSize(true)

        grouplistAdapter = GroupList_Adapter(staticData.groupList,requireActivity(), this)

        binding.usersListFrag.adapter = grouplistAdapter

        binding.groupCreateFloatBtn.setOnClickListener{
            val createGroupIntent = Intent(requireActivity(),CreateGroup::class.java)
            startActivity(createGroupIntent)
        }

    }

    override fun onResume() {
        super.onResume()
        // Redraws every row on each return, for example from CreateGroup, so group changes made
        // elsewhere appear.
        grouplistAdapter.notifyDataSetChanged()
        // Counts resumes rather than creations, so returning from CreateGroup also raises it.
        fragmentOpened++
    }

    override fun onItemClick(position: Int) {
        // The position indexes staticData.groupList directly, so it must match the order the
        // adapter displays.
        staticData.lastGroup = staticData.groupList[position]
        staticData.currentGroupName = staticData.groupList[position].groupName
        findNavController().navigate(R.id.action_group_to_chat)
    }

    companion object {
        /**
         * Lives in the companion object, so one count is shared across every Group instance.
         */
        var fragmentOpened = 0
    }
}
