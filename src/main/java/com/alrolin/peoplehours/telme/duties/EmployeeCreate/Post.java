/*
 * A post under a premise: its display name, the numeric ID sent when tapped, and whether
 * call-taker creation is enabled.
 */
package com.alrolin.peoplehours.telme.duties.EmployeeCreate;

public class Post {
    public String PostName;
    public int PostId;
    public boolean IsCallTakerCreateEnabled;

    Post(String postName, int postId,boolean IsCallTakerCreateEnabled){

        this.PostName = postName;
        this.PostId = postId;
        this.IsCallTakerCreateEnabled = IsCallTakerCreateEnabled;
    }
}
