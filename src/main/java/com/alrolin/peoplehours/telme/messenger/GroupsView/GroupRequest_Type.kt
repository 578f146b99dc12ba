/*
 * Names the kinds of group request: create, delete, list, add user, remove user.
 */
package com.alrolin.peoplehours.telme.messenger.GroupsView

enum class GroupRequest_Type {
    EMTM_GroupCreate,
    EMTM_GroupDelete,
    EMTM_GroupList,
    EMTM_GroupUserAdd,
    EMTM_GroupUserDelete
}
