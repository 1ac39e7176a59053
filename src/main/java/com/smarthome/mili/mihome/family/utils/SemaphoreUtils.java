/*
 * Hands out one shared fair semaphore with a single permit, so callers claim an exclusive slot
 * without blocking.
 */
package com.smarthome.mili.mihome.family.utils;

import java.util.concurrent.Semaphore;

public class SemaphoreUtils {

	private Semaphore sem;

	private static SemaphoreUtils mInstance;

	private SemaphoreUtils() {
		sem = null;
		sem = new Semaphore(1, true);
	}

	public static synchronized SemaphoreUtils getInstance() {
		if (mInstance == null) {
			mInstance = new SemaphoreUtils();
		}
		return mInstance;
	}

	public boolean tryAcquire() {
		// Returns false at once when the permit is held, because the untimed tryAcquire does not
		// wait.
		return sem != null ? sem.tryAcquire() : false;
	}

	public void release() {
		if (sem != null) {
			sem.release();
		}
	}

}
