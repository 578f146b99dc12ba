/*
 * Pairs an optional user id, null by default, with a list of users.
 */
package com.alrolin.peoplehours.telme.messenger

data class UsersJson(
        val userID: String? = null,
        val usersList: ArrayList<UserData>)
