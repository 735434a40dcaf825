package com.neo1touch.app;

import android.app.Application;
import androidx.work.Configuration;
import app.chat.ElneLio;

/** The host app: it starts the support-chat SDK, and gives WorkManager its configuration on first use. */
public class MainApplication extends Application implements Configuration.Provider {
    @Override
    public void onCreate() {
        super.onCreate();
        ElneLio.init(this);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // The app runs in one process, named after its package: WorkManager runs its work there.
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
