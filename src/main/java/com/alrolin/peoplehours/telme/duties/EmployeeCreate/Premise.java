/*
 * A premise with its posts and SIN; visible is the search-filter flag LocationAdapter reads, false
 * until a search or setDefaultVisibility sets it.
 */
package com.alrolin.peoplehours.telme.duties.EmployeeCreate;

import java.util.ArrayList;

public class Premise {
    public String PremisesName;
    public int PremisesId;
    public int SIN;
    public ArrayList<Post> Post;
    public boolean visible;

    public Premise(String PremiseName, int PremisesId,ArrayList<Post> PostList, int SIN){
        this.PremisesName = PremiseName;
        this.PremisesId = PremisesId;
        this.Post = PostList;
        this.SIN = SIN;


    }
}
