/*
 * Keeps one cached thread pool per name in a static registry. Callers fetch a manager by name,
 * submit runnables to it, and later cancel by name or shut everything down. Each manager records
 * the Futures of its tasks, prunes finished ones on every submit, and holds its own monitor
 * whenever it touches that list. release shuts down every pool and empties the registry, so a
 * later getInstance with the same name creates a fresh manager.
 */
package com.renvenix.golo3.general.tools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 按名称分组的线程池：同名任务共用一个管理器，可按名称取消
 */
public class ThreadPoolManager {

    private static final Map<String, ThreadPoolManager> managers = new ConcurrentHashMap<>();

    private final String name;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Future<?>> tasks = new ArrayList<>();

    private ThreadPoolManager(String name) {
        this.name = name;
    }

    /**
     * Synchronized so that two threads asking for the same new name get one manager; the
     * ConcurrentHashMap alone does not make get followed by put atomic.
     */
    public static synchronized ThreadPoolManager getInstance(String name) {
        ThreadPoolManager manager = managers.get(name);
        if (manager == null) {
            manager = new ThreadPoolManager(name);
            managers.put(name, manager);
        }
        return manager;
    }

    /**
     * 在线程池中执行任务
     */
    public synchronized void startTaskThread(Runnable task) {
        Iterator<Future<?>> it = tasks.iterator();
        while (it.hasNext()) {
            // Dropping finished futures stops the list from growing with every task ever
            // submitted.
            if (it.next().isDone()) it.remove();
        }
        tasks.add(executor.submit(task));
    }

    /**
     * 取消该名称下尚未结束的任务
     *
     * @param mayInterruptIfRunning 是否中断正在运行的任务
     */
    public void cancelTaskThreads(String name, boolean mayInterruptIfRunning) {
        // Looks up the manager by the name argument rather than by this instance's own name, so it
        // can cancel another group's tasks. An unknown name does nothing.
        ThreadPoolManager manager = managers.get(name);
        if (manager == null) return;
        synchronized (manager) {
            for (Future<?> task : manager.tasks) {
                task.cancel(mayInterruptIfRunning);
            }
            // Cancel returns false for tasks that already finished, so clearing after the loop
            // covers both finished and cancelled tasks.
            manager.tasks.clear();
        }
    }

    /**
     * 释放全部线程池
     */
    public static synchronized void release() {
        for (ThreadPoolManager manager : managers.values()) {
            // shutdownNow interrupts running tasks and drops queued ones. Managers that callers
            // still hold keep their shut-down executor, and submitting to it throws
            // RejectedExecutionException.
            manager.executor.shutdownNow();
        }
        managers.clear();
    }
}
