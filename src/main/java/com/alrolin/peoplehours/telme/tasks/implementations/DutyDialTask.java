/*
 * Running this task does nothing, because its execute step and the inherited pre and post hooks
 * are all empty.
 */
package com.alrolin.peoplehours.telme.tasks.implementations;

import com.alrolin.peoplehours.telme.tasks.Task;
import com.alrolin.peoplehours.telme.tasks.implementations.args.NoArgs;

public class DutyDialTask extends Task<NoArgs> {
    public DutyDialTask(NoArgs args) {
        super(args);
    }

    @Override
    public void onExecute() {

    }
}
