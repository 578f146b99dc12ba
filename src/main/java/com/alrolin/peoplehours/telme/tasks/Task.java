/*
 * Template for background jobs: run() calls onPreExecute, the abstract onExecute, then
 * onPostExecute in that order, with typed args held in a final field.
 */
package com.alrolin.peoplehours.telme.tasks;

public abstract class Task<T extends TaskArgs> implements Runnable {

    private final T args;

    public Task(T args) {

        this.args = args;
    }

    @Override
    public void run() {
        onPreExecute();
        onExecute();
        onPostExecute();
    }

    public T getArgs() {
        return args;
    }

    public void onPreExecute(){

    }

    public abstract void onExecute();

    public void onPostExecute(){

    }
}
