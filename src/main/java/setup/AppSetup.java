/*
 * Reads the saved language code from private shared preferences. When one is set, it switches the
 * context's resource configuration to that locale. With nothing saved, the configuration is left
 * as it was.
 */
package setup;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language saved by config's idN handlers to the app's resources.
 */
public final class AppSetup {

    public static void install(Context context) {
        // Same file, mode and key that config writes. An empty value means nothing was chosen yet.
        String idioma = context.getSharedPreferences("InstrumentosMusicais", Context.MODE_PRIVATE).getString("idioma", "");
        if (idioma.isEmpty()) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // The stored text is used as a language code, so "de", as AppTest saves, gives new
        // Locale("de").
        configuration.locale = new Locale(idioma);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

}
