/*
 * Language settings screen: each idN button handler plays a click, saves a language code under
 * "idioma" in the "InstrumentosMusicais" preferences, puts the matching Locale into the app's
 * resource configuration and closes the screen. Back and voltar close the screen without saving
 * anything, and text3 shows the policy dialog. One MediaPlayer is created in onCreate, replaced on
 * each click sound and released in onDestroy.
 */
package com.ixdaro.instrumentosmusicais;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

public class config extends Activity {
    /**
     * Null after onDestroy or when MediaPlayer.create cannot load the sound; playSound then plays
     * nothing.
     */
    MediaPlayer player;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    Locale locale;

    /**
     * The old player is reset and released before a new one is made, so each click starts from the
     * beginning. The new player is created only inside the null check, so once the player is null
     * no sound plays again on this screen.
     */
    public void playSound(int soundId) {
        if (this.player != null) {
            this.player.reset();
            this.player.release();
            this.player = MediaPlayer.create(this, soundId);
        }
        if (this.player != null) {
            this.player.start();
        }
    }

    public void id1(View view) {
        playSound(R.raw.clique2);
        // commit writes synchronously, so the choice is stored before finish runs.
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putString("idioma", "pt");
        this.prefsEditor.commit();
        this.locale = new Locale("pt");
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // The locale goes into the shared Resources object, so strings looked up after this use
        // the new language; screens that are already showing keep their current text.
        configuration.locale = this.locale;
        resources.updateConfiguration(configuration, displayMetrics);
        finish();
    }

    /**
     * Same steps as id1 for Italian; here the Locale is built before the preference is saved,
     * which makes no difference to the result.
     */
    public void id10(View view) {
        playSound(R.raw.clique2);
        this.locale = new Locale("it");
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putString("idioma", "it");
        this.prefsEditor.commit();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = this.locale;
        resources.updateConfiguration(configuration, displayMetrics);
        finish();
    }

    /**
     * Same steps as id1 for Japanese.
     */
    public void id11(View view) {
        playSound(R.raw.clique2);
        this.locale = new Locale("ja");
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putString("idioma", "ja");
        this.prefsEditor.commit();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = this.locale;
        resources.updateConfiguration(configuration, displayMetrics);
        finish();
    }

    /**
     * Same steps as id1 for Korean.
     */
    public void id12(View view) {
        playSound(R.raw.clique2);
        this.locale = new Locale("ko");
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putString("idioma", "ko");
        this.prefsEditor.commit();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = this.locale;
        resources.updateConfiguration(configuration, displayMetrics);
        finish();
    }

    /**
     * Same steps as id1 for Russian.
     */
    public void id13(View view) {
        playSound(R.raw.clique2);
        this.locale = new Locale("ru");
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putString("idioma", "ru");
        this.prefsEditor.commit();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = this.locale;
        resources.updateConfiguration(configuration, displayMetrics);
        finish();
    }

    /**
     * Same steps as id1 for Chinese; only the language is set, so no script or region is chosen.
     */
    public void id14(View view) {
        playSound(R.raw.clique2);
        this.locale = new Locale("zh");
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putString("idioma", "zh");
        this.prefsEditor.commit();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = this.locale;
        resources.updateConfiguration(configuration, displayMetrics);
        finish();
    }

    /**
     * Same steps as id1 for English.
     */
    public void id2(View view) {
        playSound(R.raw.clique2);
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putString("idioma", "en");
        this.prefsEditor.commit();
        this.locale = new Locale("en");
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = this.locale;
        resources.updateConfiguration(configuration, displayMetrics);
        finish();
    }

    /**
     * Same steps as id1 for Spanish.
     */
    public void id3(View view) {
        playSound(R.raw.clique2);
        this.locale = new Locale("es");
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putString("idioma", "es");
        this.prefsEditor.commit();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = this.locale;
        resources.updateConfiguration(configuration, displayMetrics);
        finish();
    }

    /**
     * Same steps as id1 for Arabic; the layout direction follows whatever the resources supply for
     * that locale.
     */
    public void id4(View view) {
        playSound(R.raw.clique2);
        this.locale = new Locale("ar");
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putString("idioma", "ar");
        this.prefsEditor.commit();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = this.locale;
        resources.updateConfiguration(configuration, displayMetrics);
        finish();
    }

    /**
     * Same steps as id1 for German.
     */
    public void id5(View view) {
        playSound(R.raw.clique2);
        this.locale = new Locale("de");
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putString("idioma", "de");
        this.prefsEditor.commit();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = this.locale;
        resources.updateConfiguration(configuration, displayMetrics);
        finish();
    }

    /**
     * Same steps as id1 for Greek.
     */
    public void id6(View view) {
        playSound(R.raw.clique2);
        this.locale = new Locale("el");
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putString("idioma", "el");
        this.prefsEditor.commit();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = this.locale;
        resources.updateConfiguration(configuration, displayMetrics);
        finish();
    }

    /**
     * Same steps as id1 for French.
     */
    public void id7(View view) {
        playSound(R.raw.clique2);
        this.locale = new Locale("fr");
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putString("idioma", "fr");
        this.prefsEditor.commit();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = this.locale;
        resources.updateConfiguration(configuration, displayMetrics);
        finish();
    }

    /**
     * Same steps as id1 for Hindi.
     */
    public void id8(View view) {
        playSound(R.raw.clique2);
        this.locale = new Locale("hi");
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putString("idioma", "hi");
        this.prefsEditor.commit();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = this.locale;
        resources.updateConfiguration(configuration, displayMetrics);
        finish();
    }

    /**
     * Same steps as id1 with "in", the older ISO 639 code for Indonesian that java.util.Locale
     * uses, so any code that reads the preference must compare against "in".
     */
    public void id9(View view) {
        playSound(R.raw.clique2);
        this.locale = new Locale("in");
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putString("idioma", "in");
        this.prefsEditor.commit();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = this.locale;
        resources.updateConfiguration(configuration, displayMetrics);
        finish();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // The click plays before the screen closes, and no language is saved on this path.
        playSound(R.raw.clique2);
        finish();
        super.onBackPressed();
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.config);
        // Goes full screen after the content view is in place.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.player = MediaPlayer.create(this, R.raw.clique2);
        // The file name and the "idioma" key must match wherever the choice is read.
        this.prefs = getSharedPreferences("InstrumentosMusicais", MODE_PRIVATE);
        this.prefs.getString("idioma", "");
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        // The player made in onCreate or by the last playSound is released with the screen.
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        super.onDestroy();
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
    }

    public void text3(View view) {
        SpannableString spannableString = new SpannableString("");
        Linkify.addLinks(spannableString, Linkify.ALL);
        // A translucent dialog over the settings screen; the activity itself stays open.
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog_Translucent);
        // This must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_consent);
        Button button = dialog.findViewById(R.id.concordo);
        TextView titleView = dialog.findViewById(R.id.titulo);
        TextView contentView = dialog.findViewById(R.id.contenido);
        TextView privacyView = dialog.findViewById(R.id.contenido4);
        TextView termsView = dialog.findViewById(R.id.contenido5);
        button.setText("OK");
        titleView.setText(R.string.politicas0);
        contentView.setText(R.string.politicas1);
        String privacyLink = "<a href=\"http://studio.example/privacy_policy.html\">Privacy Policy</a>";
        String termsLink = "<a href=\"http://studio.example/legal.html\">Terms of Service</a>";
        // Html.fromHtml turns each anchor into a URL span, which only responds to taps once the
        // movement method below is set.
        privacyView.setText(Html.fromHtml(privacyLink));
        termsView.setText(Html.fromHtml(termsLink));
        // OK only dismisses the dialog; nothing is recorded about the user agreeing.
        button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View clickedView) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // LinkMovementMethod makes the URL spans open their targets when tapped.
        privacyView.setMovementMethod(LinkMovementMethod.getInstance());
        termsView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void voltar(View view) {
        // Closes the screen without saving a language, in the same way as the back button.
        playSound(R.raw.clique2);
        finish();
    }
}
