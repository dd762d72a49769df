/*
 * Robolectric tests of the app. The Application must apply the saved idioma code on onCreate. The
 * manifest's launcher activity config shows language buttons that store a code, switch the locale
 * and close. A Privacy button opens a dialog with two texts and two tappable links. The Back
 * button and the back key both play a click and close the activity.
 */
package com.ixdaro.instrumentosmusicais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private Application app;

    @Before
    public void registerClick() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric's MediaPlayer needs MediaInfo registered for a data source before it can
        // play it; here the click is 100 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.clique2),
                new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Starts the launcher activity that the manifest names, as the home screen does. */
    private config launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher is found through the manifest rather than named directly. asSubclass then
        // fails unless that launcher is config or a subclass of it.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return (config) Robolectric.buildActivity(launcher.asSubclass(config.class), intent).setup().get();
    }

    private void click(config activity, String label) {
        // Walks content, then its first child, then that child's first child, where the buttons
        // are expected; any non-Button child there would fail the cast.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        buttons = (ViewGroup) buttons.getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            if (button.getText().toString().equals(label)) {
                button.performClick();
                return;
            }
        }
        // A missing label fails the test instead of silently clicking nothing.
        throw new AssertionError("no button " + label);
    }

    private Locale appLocale() {
        return app.getResources().getConfiguration().locale;
    }

    @Test
    public void startAppliesTheSavedLanguageAndOpensConfig() throws Exception {
        assertTrue(app instanceof InstrumentosMusicais);
        Locale before = appLocale();
        app.onCreate();
        // With nothing saved, onCreate must leave the locale unchanged.
        assertEquals(before, appLocale());

        // commit writes synchronously, so the next onCreate reads the new value.
        app.getSharedPreferences("InstrumentosMusicais", 0).edit().putString("idioma", "de").commit();
        app.onCreate();
        assertEquals(new Locale("de"), appLocale());
        assertFalse(launch().isFinishing());
    }

    @Test
    public void languageButtonsStoreTheCodeAndSwitchTheLocale() throws Exception {
        // Each pair is a button label and the code that button must save.
        String[][] choices = {{"Bahasa Indonesia", "in"}, {"Русский", "ru"}};
        for (String[] choice : choices) {
            // A fresh activity is needed each round because the click finishes the previous one.
            config activity = launch();
            click(activity, choice[0]);
            assertEquals(choice[1], app.getSharedPreferences("InstrumentosMusicais", 0).getString("idioma", ""));
            assertEquals(new Locale(choice[1]), activity.getResources().getConfiguration().locale);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void privacyDialogShowsTheTextsAndTwoLinks() throws Exception {
        config activity = launch();
        click(activity, "Privacy");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.politicas0), ((TextView) dialog.findViewById(R.id.titulo)).getText().toString());
        assertEquals(app.getString(R.string.politicas1), ((TextView) dialog.findViewById(R.id.contenido)).getText().toString());
        for (int id : new int[] {R.id.contenido4, R.id.contenido5}) {
            TextView link = dialog.findViewById(id);
            Spanned text = (Spanned) link.getText();
            // Each link must carry exactly one URLSpan and LinkMovementMethod so that a tap
            // follows it.
            assertEquals(1, text.getSpans(0, text.length(), URLSpan.class).length);
            assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
        }
        // concordo closes only the dialog; the activity stays open.
        dialog.findViewById(R.id.concordo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAndVoltarClickAndClose() throws Exception {
        config activity = launch();
        click(activity, "Back");
        assertTrue(activity.isFinishing());
        // player is config's MediaPlayer; STARTED while finishing shows the click began before the
        // close.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.player).getState());

        activity = launch();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.player).getState());
    }
}
