package com.alrolin.peoplehours.telme.tasks;

/**
 * Marker type that bounds the argument parameter of Task; it declares no members.
 */
public interface TaskArgs {
    //Define custom args by implementing this interface
}
