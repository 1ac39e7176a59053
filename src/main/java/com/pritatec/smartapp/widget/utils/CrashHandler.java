/*
 * Catches uncaught exceptions and RxJava errors, logs a device summary with the full cause chain,
 * and writes the same text to a file. setDefaultHandler() installs one shared instance as the
 * process default handler and routes RxJava's global errors to reportError(). reportError() builds
 * the text with collectThrowableInfo() and saves it in a log directory under the external cache.
 */
package com.pritatec.smartapp.widget.utils;

import android.os.Build;

import com.pritatec.smartapp.main.app.AppHolder;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 异常处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(CrashHandler.class);

    private static CrashHandler mInstance;

    /**
     * Only the first call creates the instance, but every call installs it again and replaces the
     * RxJava error handler.
     */
    public static void setDefaultHandler() {
        if (mInstance == null) {
            synchronized (CrashHandler.class) {
                if (mInstance == null) {
                    mInstance = new CrashHandler();
                }
            }
        }

        Thread.setDefaultUncaughtExceptionHandler(mInstance);

        // Errors that RxJava cannot deliver to a subscriber arrive here and are only reported.
        RxJavaPlugins.setErrorHandler(throwable -> {
            reportError(throwable);
        });
    }

    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            reportError(e);
        } finally {
            if (mDefaultHandler != null) {
                mDefaultHandler.uncaughtException(t, e);
            }
        }
    }

    /**
     * Public, so callers can record caught exceptions too. The log line is written before any file
     * work, so it is kept even when directory setup fails.
     */
    public static void reportError(Throwable throwable) {
        String info = collectThrowableInfo(throwable);
        LOGGER.warn(info);

        File dir = AppHolder.getContext().getExternalCacheDir();
        File logDir = new File(dir, "log");
        // Creates the log directory when it is missing or when a non-directory sits at that path;
        // if mkdirs() fails, the error is kept only in the log.
        if (!logDir.exists() || !logDir.isDirectory()) {
            if (!logDir.mkdirs()) {
                return;
            }
        }
        // For example, an IllegalStateException is saved as "IllegalStateException_1.6.1_"
        // followed by the current epoch milliseconds and ".log".
        String name = throwable.getClass().getSimpleName()
                + "_1.6.1_" + System.currentTimeMillis() + ".log";
        File file = new File(logDir, name);
        IOUtils.write(file, info);
    }

    private static String collectThrowableInfo(Throwable throwable) {
        final StringBuilder builder = new StringBuilder();

        builder.append("\n**************************************************");
        builder.append("\n Device Brand    : ").append(Build.BRAND);
        builder.append("\n Device Model    : ").append(Build.MODEL);
        builder.append("\n Android Version : ").append(Build.VERSION.RELEASE);
        builder.append("\n Android SDK     : ").append(Build.VERSION.SDK_INT);
        builder.append("\n APP VersionName : ").append("1.6.1");
        builder.append("\n APP VersionCode : ").append(20240813);
        builder.append("\n**************************************************");

        builder.append("\n");

        // Walks the cause chain. Each level adds its class name, its message (printed as "null"
        // when absent) and every stack frame, then moves on to getCause().
        while (throwable != null) {
            builder.append(throwable.getClass().getName());
            builder.append(": ");
            builder.append(throwable.getMessage());

            final StackTraceElement[] stack = throwable.getStackTrace();
            for (StackTraceElement element : stack) {
                builder.append("\nat ").append(element.toString());
            }
            builder.append("\n");

            throwable = throwable.getCause();
        }

        return builder.toString();
    }
}
