package com.alrolin.peoplehours.telme.tasks;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks off the main thread. The kSOAP tasks block on the network, so they must never run on
 * the UI thread; they report back through the Handlers in their args.
 */
public class TaskManager {

    private static TaskManager instance;

    private final ScheduledExecutorService executor;

    private TaskManager() {
        final AtomicInteger count = new AtomicInteger();
        executor = new ScheduledThreadPoolExecutor(4, new ThreadFactory() {
            public Thread newThread(Runnable r) {
                // Daemon threads, so a pending task never keeps the process alive.
                Thread t = new Thread(r, "TaskManager-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
    }

    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    /**
     * Queues the task; its run() (pre, execute, post) happens on a pool thread.
     */
    public Future<?> submit(Task<?> task) {
        return executor.submit(task);
    }

    /**
     * Runs command after initialDelay and then every period, until the returned future is
     * cancelled.
     */
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        return executor.scheduleAtFixedRate(command, initialDelay, period, unit);
    }
}
