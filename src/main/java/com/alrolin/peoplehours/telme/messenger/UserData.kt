/*
 * Holds one user's name, email, image, id and unread-message count, which defaults to 0.
 */
package com.alrolin.peoplehours.telme.messenger

data class UserData(
    var Name: String,
    var Email: String,
    var Image: String,
    var UserId: String,
    var UnreadMessages: Int = 0
    )
