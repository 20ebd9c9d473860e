package cn.bririrel.services;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;

import cn.bririrel.log.Logs;
import cn.ixtato.command.AbstractCommand;
import cn.ixtato.command.ICallBack;

/**
 * Runs commands on a background worker and delivers their callbacks on the main thread.
 */
public class MainService {

	private static final LinkedBlockingDeque<AbstractCommand<?>> TASKS = new LinkedBlockingDeque<AbstractCommand<?>>();

	static {
		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					try {
						execute(TASKS.takeFirst());
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}, "MainService");
		worker.setDaemon(true);
		worker.start();
	}

	/** Puts the command at the head of the queue, so it runs before earlier queued work. */
	public static void addTaskAtFirst(AbstractCommand<?> command) {
		TASKS.addFirst(command);
	}

	private static <T> void execute(final AbstractCommand<T> command) {
		T result = null;
		Exception error = null;
		try {
			result = command.execute();
		} catch (Exception e) {
			Logs.e("MainService", command.getUrl() + " failed: " + e);
			error = e;
		}
		final T finalResult = result;
		final Exception finalError = error;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (ICallBack<T> callBack : command.getCallBacks()) {
					callBack.callBack(command, finalResult, finalError);
				}
			}
		});
	}
}
