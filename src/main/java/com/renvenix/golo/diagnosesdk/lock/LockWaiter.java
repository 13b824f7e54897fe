/*
 * Keeps a thread parked on the given lock's monitor forever: each wake-up from notify, and each
 * caught interrupt, loops straight back into another wait.
 */
package com.renvenix.golo.diagnosesdk.lock;

import com.renvenix.golo.diagnosesdk.common.LogTags;

public class LockWaiter implements Runnable {

	private TaskLock lock;

	public LockWaiter(TaskLock lock) {
		this.lock = lock;
	}

	@Override
	public void run() {
		String tag = LogTags.TAG;
		synchronized (lock) {
			for (;;)
				try {
					lock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
		}
	}

}
