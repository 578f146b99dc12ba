/*
 * Pop-up dialog that lists the members of one group. It has no title bar and shows a vertical
 * RecyclerView fed by GroupUsersList_Adapter, which is built from the GroupData passed in.
 */
package com.alrolin.peoplehours.telme.messenger.GroupsView

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrolin.peoplehours.telme.databinding.GroupinfolistBinding

class GroupInfo_AlertDialog(con : Context, val groupData: GroupData) : Dialog(con) {

    private lateinit var binding: GroupinfolistBinding
    private lateinit var groupuserslistAdapter: GroupUsersList_Adapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = GroupinfolistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val layoutManager = LinearLayoutManager(context)
        binding.GroupUsersList.layoutManager = layoutManager
        binding.GroupUsersList.setHasFixedSize(true)
        groupuserslistAdapter = GroupUsersList_Adapter(groupData)
        binding.GroupUsersList.adapter = groupuserslistAdapter


    }

}
