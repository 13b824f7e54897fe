/*
 * Builds image thumbnail entries off the main thread and reports them on it. The work runs on a
 * pool task keyed by this class's name, and each path goes through ThumbnailsUtil in input order.
 * The resulting list reaches the listener as the result of an Event posted to the main looper.
 */
package com.renvenix.golo3.general.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.renvenix.golo3.general.message.Event;
import com.renvenix.golo3.general.message.EventListener;
import com.renvenix.golo3.general.view.selectimg.selectmore.ThumbnailsUtil;

import java.util.ArrayList;

public class CompressImgManager {
	private Handler handler;

	public CompressImgManager(Activity context) {
		handler = new Handler(Looper.getMainLooper());
	}

	public void getCompressImgList(final ArrayList<String> paths, final EventListener listener) {
		ThreadPoolManager.getInstance(CompressImgManager.class.getName()).startTaskThread(new Runnable() {
			@Override
			public void run() {
				if (!Thread.currentThread().isInterrupted()) {
					final ArrayList imageThumbBeans = new ArrayList<>();
					for (String path : paths) {
						imageThumbBeans.add(ThumbnailsUtil.getImgThumbBean(path));
					}
					// If the worker was interrupted while building thumbnails, nothing is
					// delivered.
					if (!Thread.currentThread().isInterrupted()) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								Event event = new Event<>("", 0);
								event.setResult(imageThumbBeans);
								listener.onEvent(event);
							}
						});
					}
				}
			}
		});
	}

}
