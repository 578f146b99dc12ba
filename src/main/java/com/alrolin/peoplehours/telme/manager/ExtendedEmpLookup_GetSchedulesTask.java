package com.alrolin.peoplehours.telme.manager;

import com.alrolin.peoplehours.telme.tasks.implementations.GetSchedulesTask;
import com.alrolin.peoplehours.telme.tasks.implementations.args.GetSchedulesArgs;
import com.alrolin.peoplehours.telme.tmdata;

/**
 * GetSchedulesTask for the looked-up employee: the schedule of tmdata.searchedEmployee for the
 * month offset EmployeeLookup_More.curMonth, parsed into tmdata's schedule list.
 */
public class ExtendedEmpLookup_GetSchedulesTask extends GetSchedulesTask {
    public ExtendedEmpLookup_GetSchedulesTask(GetSchedulesArgs args) {
        super(args);
    }

    @Override
    protected String employeeId() {
        return tmdata.searchedEmployee.ED_EmployeeId;
    }

    @Override
    protected int monthOffset() {
        return EmployeeLookup_More.curMonth;
    }
}
