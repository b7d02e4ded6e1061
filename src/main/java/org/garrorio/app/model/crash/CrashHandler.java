/*
 * Writes uncaught exceptions to a crash file and then ends the app. Building the single instance
 * through getInstance makes it the process-wide default handler. A crash starts a CrashSaveThread,
 * which calls saveCrash and then exits. saveCrash gathers the package version and Build fields,
 * adds them and the stack traces to logBuffer, logs the traces and writes the buffer to a file
 * named by the current millisecond time in the crash folder.
 */
package org.garrorio.app.model.crash;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.garrorio.app.control.MyApplication;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.util.FileUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance = null;
	private String logFilePath = null;
    private StringBuffer logBuffer = null;

	private MyApplication application;

	private CrashHandler(MyApplication context) {
		application = context;
		init();
    }

	/**
	 * Only the first call builds the instance and installs the handler; the application passed to
	 * later calls is ignored.
	 */
	public static CrashHandler getInstance(MyApplication context) {
		if (instance == null) {
			instance = new CrashHandler(context);
        }
        return instance;
	}

	private void init() {
        Thread.setDefaultUncaughtExceptionHandler(this);
		logFilePath = null;
		logBuffer = new StringBuffer();
    }

	/**
	 * A null throwable, or device info that comes back null or empty, returns false before
	 * writeCrashLog runs, so nothing is logged or written.
	 */
	boolean saveCrash(Throwable throwable) {
		if (throwable == null) {
			return false;
		}
		Map<String, String> infos = collectDeviceInfo();
		if (infos != null && infos.size() > 0) {
            boolean isSaveSuccess = writeCrashLog(infos, throwable);
			return isSaveSuccess;
        }
		return false;
    }

	private boolean writeCrashLog(Map<String, String> infos, Throwable throwable) {
		for (Map.Entry<String, String> entry : infos.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			logBuffer.append(key + ": " + value + "\r\n");
        }

		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		throwable.printStackTrace(printWriter);

		// Each cause in the chain then prints its own trace after the top-level one.
		Throwable cause = throwable.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
        }
		printWriter.close();
		String errorLog = writer.toString();
		logBuffer.append(errorLog);
		Log.e("CRASH", "crash: \n" + errorLog);

		logFilePath = FileUtils.getStorageDir(application, false) + AppConfig.crashDir + System.currentTimeMillis() + ".txt";
		boolean iSsuccess = false;
		try {
			// An existing crash folder is handed to FileUtils.deleteDir before mkdirs makes it
			// again and the file is opened inside it.
			File dirCrash = new File(FileUtils.getStorageDir(application, false), AppConfig.crashDir);
			if (dirCrash.exists()) {
				FileUtils.deleteDir(FileUtils.getStorageDir(application, false) + AppConfig.crashDir);
			}
			dirCrash.mkdirs();
			File file = new File(logFilePath);
			FileOutputStream fos = new FileOutputStream(file);
			if (fos != null) {
				fos.write(logBuffer.toString().getBytes());
				fos.flush();
				fos.close();
            }
			iSsuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
			iSsuccess = false;
        }
		// True only after the whole write finished; any exception on the way is printed and gives
		// false.
		return iSsuccess;
    }

	private Map<String, String> collectDeviceInfo() {
		Map<String, String> infos = new HashMap<String, String>();
		try {
			PackageManager pm = application.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionName = pi.versionName == null ? "null" : pi.versionName;
				String versionCode = String.valueOf(pi.versionCode);
				infos.put("versionCode", versionCode);
				infos.put("versionName", versionName);
            }

			// For static fields the argument to get is ignored. Any exception here, such as a null
			// value reaching toString, turns the whole map into null.
			Field[] fields = Build.class.getDeclaredFields();
			for (Field field : fields) {
				field.setAccessible(true);
				infos.put(field.getName(), (field.get("")).toString());
            }
		} catch (Exception e) {
			infos = null;
        }
		return infos;
    }

    @Override
	public void uncaughtException(Thread thread, final Throwable throwable) {
		new CrashSaveThread(this, throwable).start();
    }
}
