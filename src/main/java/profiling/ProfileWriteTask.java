/*
 * A Runnable whose run starts a new thread to write the profile, so run itself returns at once.
 */
package profiling;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * ProfileInstallerInitializer's delayed step (kind 0): writes the app's ahead-of-time profile on a
 * background thread, off the main thread that posted it.
 */
public final class ProfileWriteTask implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileWriteTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each run starts a fresh thread named ProfileInstaller, so running the task twice writes
        // the profile twice.
        new Thread(() -> ProfileInstaller.writeProfile(context), "ProfileInstaller").start();
    }
}
