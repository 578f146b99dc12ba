/*
 * Wraps a group list with an optional request type, null when omitted.
 */
package com.alrolin.peoplehours.telme.messenger.GroupsView

data class GroupJson(
    val grouprequestType: GroupRequest_Type?,
    val group: ArrayList<GroupData>?){
    constructor(group : ArrayList<GroupData>):this(null,group)
}
