/*
 * A branch with its premises; ECResponseData and PostSelection_AlertDialogBox in this package read
 * its package-private fields directly.
 */
package com.alrolin.peoplehours.telme.duties.EmployeeCreate;

import java.util.ArrayList;

public class TCBranch {
    int BranchId;
    String BranchName;
    ArrayList<Premise> Premises;

    public TCBranch(int branchId, String branchName, ArrayList<Premise> premises){
        this.BranchId =  branchId;
        this.BranchName = branchName;
        this.Premises = premises;
    }
}
