/*
 * Robolectric tests of the settings page, the information pages in the web view, the Back key's
 * layers, the exit and the reading of Setting.ini. OK on the settings page writes the file and
 * finishes main, which starts itself again; follow() moves the activity controller over to the new
 * instance so later checks run on it. The last test writes Setting.ini before start to check its
 * defaults and the resetting of out-of-range values.
 */
package de.selrelia.termplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Spinner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** Settings, the information pages, the Back key and the exit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-port-xhdpi")
public class SettingsPagesTest {

    private static File settingIni() {
        // The settings file sits in the app's files folder, one value per line.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "Setting.ini");
    }

    /** main finished and started itself again: Android pauses the old one, creates the new one, then stops the old. */
    private static main follow(main old) {
        Intent next = shadowOf(old).getNextStartedActivity();
        assertNotNull("main started no activity", next);
        assertEquals(main.class.getName(), next.getComponent().getClassName());
        ActivityController<main> oldController = Ui.controller;
        // The old activity is paused before the new one is set up and stopped and destroyed after
        // it, the order a restart runs in on Android.
        oldController.pause();
        // The controller is replaced so later calls drive the new activity.
        Ui.controller = Robolectric.buildActivity(main.class, next).setup();
        oldController.stop().destroy();
        Ui.idle();
        return main.mostCurrent;
    }

    @Test
    public void settingsOkSavesAndRestartsMainWithTheNewValues() throws Exception {
        main m = Ui.start();
        // The height before the change, to compare once the largest text size is set.
        int toolbar = m._paneltop.getHeight();
        Ui.click(m._buttonsettings);
        settingsmodul s = m._settings;
        assertTrue(s._isvisible());
        // Entry counts: 6 start sites, 7 text sizes, 3 start modes and 18 states.
        assertEquals(6, ((Spinner) Ui.view(s._spinnerstartsite)).getCount());
        assertEquals(7, ((Spinner) Ui.view(s._spinnertextsize)).getCount());
        assertEquals(3, ((Spinner) Ui.view(s._spinnerstartmode)).getCount());
        assertEquals(18, ((Spinner) Ui.view(s._spinnerstateindex)).getCount());
        assertEquals(1, s._spinnertextsize.getSelectedIndex());
        assertEquals(1, s._spinnerstartmode.getSelectedIndex());
        for (String text : new String[] {"Startseite:", "Schriftgröße:", "Startansicht:", "Bundesland:", "Zeilen färben",
                "Fotos zeigen", "Zeige Feiertage", "Feiertagsnamen", "Zeige Geburtstage"})
            assertNotNull(text, Ui.withText(text));
        assertTrue(Ui.view(s._checkboxshowholidaysnames).isEnabled());
        Ui.click(s._checkboxshowholidays);
        // Turning holidays off disables the holiday-names box; turning them on enables it again.
        assertFalse(Ui.view(s._checkboxshowholidaysnames).isEnabled());
        Ui.click(s._checkboxshowholidays);
        assertTrue(Ui.view(s._checkboxshowholidaysnames).isEnabled());

        Ui.select(s._spinnerstartsite, 2);
        Ui.select(s._spinnertextsize, 6);
        Ui.select(s._spinnerstateindex, 2);
        Ui.click(s._checkboxshowbirthdays);
        Ui.click(s._buttonsettingsok);
        assertTrue(m.isFinishing());
        List<String> lines = Files.readAllLines(settingIni().toPath(), StandardCharsets.UTF_8);
        // 19 lines: start site first, text size second, state index at index 10 and the birthdays
        // flag last as "1".
        assertEquals(19, lines.size());
        assertEquals("2", lines.get(0));
        assertEquals("6", lines.get(1));
        assertEquals("2", lines.get(10));
        assertEquals("1", lines.get(18));

        main m2 = follow(m);
        assertNotSame(m, m2);
        assertFalse(m2.isFinishing());
        // The largest text size makes the top panel taller.
        assertTrue(m2._paneltop.getHeight() > toolbar);
        assertEquals(2, globalcodes._settingsdata.StateIndex);
        assertFalse(m2._settings._isvisible());

        main m3 = Ui.start();
        // A new start reads start site 2 and opens the contacts page.
        assertTrue(m3._contacts._isvisible());
    }

    @Test
    public void settingsBackDiscardsTheChanges() throws Exception {
        main m = Ui.start();
        Ui.click(m._buttonsettings);
        Ui.select(m._settings._spinnerstartsite, 3);
        Ui.back();
        assertFalse(m._settings._isvisible());
        assertFalse(m.isFinishing());
        // Back writes no file and keeps the values, so the spinner reopens at 0.
        assertFalse(settingIni().exists());
        assertEquals(0, globalcodes._settingsdata.StartSite);
        Ui.click(m._buttonsettings);
        assertEquals(0, m._settings._spinnerstartsite.getSelectedIndex());
    }

    @Test
    public void informationPagesShowTheirContentAndCloseWithTheirBackButton() throws Exception {
        main m = Ui.start();
        browsermodul b = m._browser;
        ShadowWebView web = shadowOf((WebView) Ui.view(b._webviewbrowser));
        Ui.sideMenu("Anleitung");
        assertTrue(b._isvisible());
        assertEquals("Anleitung", b._labelbrowsertitle.getText());
        // Anleitung loads a URL, while Information and Datenschutz load their HTML as data into
        // the same web view.
        assertEquals("http://www.help-site.example/tp4a_help.htm", web.getLastLoadedUrl());
        Ui.click(b._buttonbrowserback);
        assertFalse(b._isvisible());

        Ui.sideMenu("Information");
        assertEquals("Information", b._labelbrowsertitle.getText());
        // The Information page includes the app version.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("Version " + globalcodes._appversion));
        Ui.click(b._buttonbrowserback);

        Ui.sideMenu("Datenschutz");
        assertEquals("Datenschutz", b._labelbrowsertitle.getText());
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("nur auf diesem Gerät"));
    }

    @Test
    public void backClosesTheTopmostLayerThenFinishesMain() throws Exception {
        main m = Ui.start();
        Ui.click(m._buttonmenu);
        // Each Back closes only the topmost layer: the side menu, then the sort menu, then the
        // contacts page; main finishes only on the home screen.
        Ui.back();
        assertFalse(m._smenu._isvisible());
        assertFalse(m._dpanel._isvisible());
        assertFalse(m.isFinishing());
        Ui.click(m._buttoncontacts);
        Ui.click(m._contacts._buttonsort);
        assertTrue(m._contacts._sortmenu._isvisible());
        Ui.back();
        assertFalse(m._contacts._sortmenu._isvisible());
        assertTrue(m._contacts._isvisible());
        Ui.back();
        assertFalse(m._contacts._isvisible());
        assertFalse(m.isFinishing());
        Ui.back();
        assertTrue(m.isFinishing());
    }

    @Test
    public void exitEntryOfTheSideMenuFinishesMain() throws Exception {
        main m = Ui.start();
        Ui.sideMenu("Beenden");
        assertTrue(m.isFinishing());
    }

    @Test
    public void recreatedMainReopensThePageShownLast() throws Exception {
        main m = Ui.start();
        Ui.sideMenu("Information");
        // After a recreate the new main shows the page that was shown last, with its title.
        Ui.controller.recreate();
        Ui.idle();
        main m2 = main.mostCurrent;
        assertNotSame(m, m2);
        assertTrue(m2._browser._isvisible());
        assertEquals("Information", m2._browser._labelbrowsertitle.getText());
    }

    @Test
    public void readSettingGivesDefaultsForAShortFileAndClampsOutOfRangeValues() throws Exception {
        // 18 lines are one too few: every value falls back to the defaults
        write("3\n5\n0\n0\n0\n1\n1\n0\n1\n3\n4\n0\n0\n0\n0\n0\n0\n0\n");
        Ui.start();
        globalcodes._settingstyp d = globalcodes._settingsdata;
        assertEquals(0, d.StartSite);
        assertEquals(1, d.TextSize);
        assertEquals(2, d.StartMode);
        assertEquals(0, d.StateIndex);
        assertTrue(d.ColorLines && d.ShowPhoto && d.ShowIDNr && d.ShowFirma && d.ShowHolidays && d.TodayFrame);
        assertFalse(d.ShowCategory || d.ShowPriority || d.ShowState || d.ShowBirthdays);

        // numbers outside their lists are reset, a flag is set only by "1"
        write("6\n-1\n1\n0\n1\n1\n1\n1\n1\n0\n18\n1\n1\n1\n1\n1\n1\n1\ntrue\n");
        Ui.start();
        d = globalcodes._settingsdata;
        assertEquals(0, d.StartSite);
        assertEquals(1, d.TextSize);
        assertEquals(2, d.StartMode);
        assertEquals(0, d.StateIndex);
        assertTrue(d.ColorLines);
        assertFalse(d.ShowPhoto);
        assertFalse(d.ShowBirthdays);
    }

    private static void write(String text) throws Exception {
        // Overwrites Setting.ini before start, so the next start reads exactly this text.
        Files.write(settingIni().toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
