/*
 * Checks main's first launch through the Ui helper, which resets main's static fields so each test
 * starts like a new process. The tests check the tables and seed rows created on start, the home
 * tiles and title, the side menu opening and closing, the page each tile opens, and the exit
 * button. Database checks go through Ui.count against the app's own connection, and view checks
 * through Ui.withText, which only finds shown views.
 */
package de.selrelia.termplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home screen, its tiles, the side menu and the exit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-port-xhdpi")
public class StartTest {
    @Test
    public void startCreatesTheDatabaseAndTheHomeScreen() throws Exception {
        main m = Ui.start();
        // Tables named android% are left out, so this counts only the app's own tables.
        assertEquals(9, Ui.count("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name NOT LIKE 'android%'"));
        // These seed rows exist before any user action; the sector count also explains why a first
        // new sector gets the ID SE000007 in TasksNotesTest.
        assertEquals(5, Ui.count("SELECT COUNT(*) FROM Groups"));
        assertEquals(6, Ui.count("SELECT COUNT(*) FROM Sectors"));
        // The tile name doubles as the failure message, so a failing run names the missing tile.
        for (String tile : new String[] {"Termine", "Kontakte", "Aufgaben", "Dokumente", "Notizen", "Einstellungen"})
            assertNotNull(tile, Ui.withText(tile));
        assertEquals("TermPlan", m._labeltitle.getText());
    }

    @Test
    public void sideMenuOpensWithItsEntriesAndClosesOnTheDimPanel() throws Exception {
        main m = Ui.start();
        Ui.click(m._buttonmenu);
        assertTrue(m._smenu._isvisible());
        for (String entry : new String[] {"Termine", "Importieren", "Exportieren", "Anleitung", "Information", "Datenschutz", "Beenden"})
            assertNotNull(entry, Ui.withText((android.view.View) m._smenu._mslidepanel.getObject(), entry));
        // A down and up at (10, 10) in the dim panel's own coordinates is enough to hide both the
        // menu and the dim panel.
        Ui.tap(m._dpanel._adimpanel, 10, 10);
        assertFalse(m._smenu._isvisible());
        assertFalse(m._dpanel._isvisible());
    }

    @Test
    public void eachTileOpensItsPage() throws Exception {
        main m = Ui.start();
        Ui.click(m._buttontermine);
        assertTrue(m._termine._isvisible());
        // Back goes to main.onKeyDown, which closes the page, so each tile is pressed from the
        // home screen.
        Ui.back();
        Ui.click(m._buttoncontacts);
        assertTrue(m._contacts._isvisible());
        Ui.back();
        Ui.click(m._buttontasks);
        assertTrue(m._tasks._isvisible());
        Ui.back();
        Ui.click(m._buttondocuments);
        assertTrue(m._documents._isvisible());
        Ui.back();
        Ui.click(m._buttonnotes);
        assertTrue(m._notes._isvisible());
        Ui.back();
        Ui.click(m._buttonsettings);
        assertTrue(m._settings._isvisible());
    }

    @Test
    public void exitFinishesMain() throws Exception {
        main m = Ui.start();
        Ui.click(m._buttonexit);
        // isFinishing becomes true as soon as finish is called, so the check holds without the
        // activity being destroyed.
        assertTrue(m.isFinishing());
    }
}
