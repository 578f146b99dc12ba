/*
 * An empty TaskArgs with no data; its constructor only calls Object's constructor.
 */
package com.alrolin.peoplehours.telme.tasks.implementations.args;

import com.alrolin.peoplehours.telme.tasks.TaskArgs;

public class NoArgs implements TaskArgs {
    public NoArgs() {
        super();
    }
}
