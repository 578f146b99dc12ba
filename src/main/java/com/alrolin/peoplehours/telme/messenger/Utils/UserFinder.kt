/*
 * Resolves a user id to a name from the members of the shared last group.
 */
package com.alrolin.peoplehours.telme.messenger.Utils

import com.alrolin.peoplehours.telme.messenger.staticData

class UserFinder {
    companion object{
        fun findUserById(userID:String):String{
            var name : String =""
            // The current user and unmatched ids both yield an empty string; first match wins.
            if (userID == staticData.userId){
                return ""
            }
            var users= staticData.lastGroup.users
            for(data in users){
                if(userID==data.UserId){
                    name=data.Name
                    break
                }
            }
            return name
        }
    }
}
