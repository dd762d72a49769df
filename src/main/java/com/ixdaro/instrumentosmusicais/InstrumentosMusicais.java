/*
 * Application class that runs AppSetup.install twice, once when the base context is attached,
 * which happens before onCreate, and again in onCreate.
 */
package com.ixdaro.instrumentosmusicais;

import setup.AppSetup;

import android.app.Application;
import android.content.Context;

public class InstrumentosMusicais extends Application {
    @Override // android.content.ContextWrapper
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        AppSetup.install(this);
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        AppSetup.install(this);
    }
}
