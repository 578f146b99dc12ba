/*
 * Response holding branch and post data or a duty-creation result, with a success flag and error
 * text.
 */
package com.alrolin.peoplehours.telme.duties.EmployeeCreate;

import java.util.ArrayList;

public class ECResponseData {

    public ArrayList<TCBranch> TCPostsResponse;
    public TCDutyCreate TCDutyCreateResponse;
    public boolean Success;
    public String Exception;
    public String StackTrace;

    /**
     * Marks every premise of the first branch visible so the list starts unfiltered; later
     * branches are left unchanged.
     */
    public void setDefaultVisibility(){
        if (TCPostsResponse != null && TCPostsResponse.get(0).Premises!=null){
            for (Premise premise : TCPostsResponse.get(0).Premises){
                premise.visible = true;
            }
        }

    }


}
