/*
 * Drives the Learn path through the UI: belt levels, then categories, then the learnable list,
 * then details with pictures, GIFs, video and sound. It also covers the new-item mark after a
 * content update, media caching and saved favourites. Each test starts from a fresh logged-in
 * install. The helpers find buttons and toggles by text on the current form and read rows from the
 * form's first child, so they depend on that layout. Dialog checks read p.SHOWN, which the driver
 * clears on each restart.
 */
package ca.obrevo.sellevia;

import static ca.obrevo.sellevia.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.codename1.q.d_2;
import com.codename1.q.i_2;
import com.codename1.q.l_2;
import com.codename1.q.n;
import com.codename1.q.p;
import com.codename1.q.q;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Learn: the belt selector, categories, learnables and their media, and the favourites. */
@RunWith(RobolectricTestRunner.class)
public class LearnTest {

    private AppDriver app;

    @Before
    public void install() throws Exception {
        app = new AppDriver().loggedIn();
    }

    @After
    public void end() {
        app.stop();
    }

    @Test
    public void learnGoesFromBeltsToCategoriesToLearnablesToDetails() {
        // The first press on Main opens LearnModules; on that form the same name continues to the
        // next step.
        app.press("LearnButton");
        assertEquals("LearnModules", app.screen());
        assertTrue(texts(q.c().y()).contains("Choose Belt to learn"));
        // Continuing with no level chosen raises a No Selections dialog and stays on the form.
        app.press("LearnButton");
        assertEquals("No Selections", lastDialog()[0]);
        assertEquals("LearnModules", app.screen());
        // The Locked button explains the lock in a dialog, and only two level toggles are listed.
        tap("Locked");
        assertEquals("Yellow Belt is locked, so its levels can't be selected.", lastDialog()[1]);
        assertEquals(Arrays.asList("Level 1", "Level 2"), toggles());
        tap("Level 1");
        app.press("LearnButton");
        assertEquals("LearnCategories", app.screen());
        assertEquals(new HashSet<>(Arrays.asList("Kicks", "Stances")), new HashSet<>(toggles()));
        // Both categories have H() true on arrival, so continuing keeps both.
        assertTrue(button("Kicks").H() && button("Stances").H());
        app.press("LearnButton");
        assertEquals("LearnMain", app.screen());
        assertEquals(Arrays.asList("Horse Stance (Level 1)", "Front Kick (Level 1)"), rows());
        // Row 1 is Front Kick, the second entry in the row order asserted above.
        open(1);
        assertEquals("LearnDetails", app.screen());
        assertEquals("Front Kick", ((com.codename1.e.f) app.find("LearnLearnableName")).getText());
        assertTrue(((com.codename1.q.an) app.find("LearnDescriptionTextArea")).v().startsWith("Raise the knee"));
    }

    @Test
    public void learnablesFollowTheChosenLevelsAndCategories() {
        app.press("LearnButton");
        tap("Level 2");
        app.press("LearnButton");
        assertEquals(new HashSet<>(Arrays.asList("Kicks", "Stances")), new HashSet<>(toggles()));
        // With Level 2 alone, clicking Kicks leaves Stances, which gives only Back Stance.
        tap("Kicks");
        app.press("LearnButton");
        assertEquals(Arrays.asList("Back Stance (Level 2)"), rows());
        app.back();
        assertEquals("LearnCategories", app.screen());
        // After going back, Kicks keeps the H() value that the click gave it.
        assertFalse(button("Kicks").H());
        // After this press the button reads Select All and continuing is refused, so no category
        // is left.
        app.press("toggleAllCategoriesButton");
        assertEquals("Select All", button("Select All").getText());
        app.press("LearnButton");
        assertEquals("You must select at least one Category to continue", lastDialog()[1]);
        assertEquals("LearnCategories", app.screen());
    }

    @Test
    public void newLearnablesAreMarkedUntilOpened() throws Exception {
        // The content stored before lacked Front Kick; the server now has a newer version.
        AppController.moduleSet.removeLearnable("front-kick");
        app.server.setContentVersion("2");
        app.restart();
        app.pastSplash();
        assertEquals("Main", app.screen());
        app.press("LearnButton");
        tap("Level 1");
        app.press("LearnButton");
        // Only the category holding the new learnable gets the updates UIID.
        assertEquals("CategoryButtonWithUpdates", button("Kicks").getUIID());
        assertEquals("CategoryButton", button("Stances").getUIID());
        app.press("LearnButton");
        // The new mark is its own label, so rows() joins it as a separate " *" word.
        assertEquals(Arrays.asList("Horse Stance (Level 1)", "Front Kick (Level 1) *"), rows());
        open(1);
        // Opening the learnable once clears its mark.
        app.back();
        assertEquals(Arrays.asList("Horse Stance (Level 1)", "Front Kick (Level 1)"), rows());
    }

    @Test
    public void detailsShowPicturesGifsVideoAndSound() throws Exception {
        learnLevelOne();
        open(1);
        // Front Kick opens on a section whose caption is the GIF's.
        assertEquals(Arrays.asList("Front kick in motion"), texts(app.find("PopUpContainer")));
        app.press("Pictures");
        assertEquals(Arrays.asList("Chamber", "Extension"), texts(app.find("PopUpContainer")));
        tap("Chamber");
        assertEquals("ImageView", app.screen());
        assertEquals("Chamber", ((com.codename1.e.f) app.find("ImageCaption")).getText());
        // A positive height shows the picture actually loaded, not only its caption.
        assertTrue(((com.codename1.e.b_2) app.find("zoomedImage")).getImage().getHeight() > 0);
        tap("Back");
        assertEquals(Arrays.asList("Chamber", "Extension"), texts(app.find("PopUpContainer")));
        // The GIF section's button, first in the bar, has neither name nor text.
        ((d_2) ((n) app.find("BottomBar")).getChildren().get(0)).click();
        app.idle(0.5);
        tap("Front kick in motion");
        assertEquals("ImageView", app.screen());
        byte[] gif = ((com.codename1.e.b_2) app.find("zoomedImage")).getImage().getBytes();
        // GIF data starts with the ASCII signature GIF8, so this checks that the zoomed view holds
        // the GIF's own bytes.
        assertEquals("GIF8", new String(gif, 0, 4, "ISO-8859-1"));
        tap("Back");
        app.press("Sound");
        assertTrue(mediaPlayer().isPlaying());
        // Sound toggles: one press starts playback and the next stops it.
        app.press("Sound");
        assertFalse(mediaPlayer().isPlaying());
        app.back();
        open(0);
        app.press("Video");
        // After one Video press PopUpContainer's bU() is 0; the caption tapped next appears after
        // a second press.
        assertEquals(0, ((n) app.find("PopUpContainer")).bU());
        app.press("Video");
        tap("Horse Stance Video");
        assertEquals("VideoScreen", app.screen());
        // Takes the first c_2 found depth first on the VideoScreen form and reads the URL it was
        // given.
        com.codename1.q.c_2 browser = (com.codename1.q.c_2) AppDriver.all(q.c().y()).stream()
                .filter(c -> c instanceof com.codename1.q.c_2).findFirst().get();
        assertEquals("https://videos.example/horse-stance.mp4", browser.getUrl());
        tap("Back");
        assertEquals("LearnDetails", app.screen());
        assertEquals("Horse Stance", ((com.codename1.e.f) app.find("LearnLearnableName")).getText());
    }

    @Test
    public void picturesAndSoundsDownloadOnceThenComeFromTheCache() {
        learnLevelOne();
        open(1);
        // Three Sound presses and reopening the details must still cause one request each for the
        // picture and the sound.
        app.press("Sound");
        app.press("Sound");
        app.press("Sound");
        app.back();
        open(1);
        List<String> requests = app.server.getRequests();
        // Counts server requests containing each media fragment; 1 means later uses came from the
        // cache.
        assertEquals(1, requests.stream().filter(r -> r.contains("a8b36b1640f0abc9017cab65?height=192")).count());
        assertEquals(1, requests.stream().filter(r -> r.contains("cc62ea5f5b0653e2df834792")).count());
    }

    @Test
    public void favouritesSaveAndLoadAndTheGuideShowsOnce() throws Exception {
        app.press("LearnButton");
        // The guides show on the first visit to LearnModules, and only their first three words are
        // compared.
        assertEquals(Arrays.asList("You can save", "Make some Belt", "If you've changed"), guides());
        tap("Level 1");
        tap("Save Favourites");
        tap("Level 1");
        tap("Level 2");
        // Loading restores the saved choice: Level 1 back, Level 2 gone.
        tap("Load Favourites");
        assertTrue(button("Level 1").H());
        assertFalse(button("Level 2").H());
        // The favourites must come from storage, since statics start again after the restart.
        app.restart();
        app.pastSplash();
        app.press("LearnButton");
        assertTrue(button("Level 1").H());
        assertFalse(button("Level 2").H());
        app.back();
        app.press("TestButton");
        assertEquals("TestModules", app.screen());
        // SHOWN was cleared by the restart, so an empty list means no guide was shown again in
        // this run.
        assertEquals(new ArrayList<String>(), guides());
    }

    private void learnLevelOne() {
        // Three presses: Main to LearnModules, then LearnCategories with Level 1, then LearnMain
        // with both categories still chosen.
        app.press("LearnButton");
        tap("Level 1");
        app.press("LearnButton");
        app.press("LearnButton");
    }

    private void tap(String text) {
        // Takes the first button with that text in depth-first order and waits half a second for
        // the app to react.
        button(text).click();
        app.idle(0.5);
    }

    /** The button with that text on the current form. */
    private d_2 button(String text) {
        // Searches only the current form's tree, not open dialogs, unlike AppDriver.find.
        for (l_2 c : AppDriver.all(q.c().y())) {
            if (c instanceof d_2 && text.equals(((d_2) c).getText())) {
                return (d_2) c;
            }
        }
        throw new AssertionError("no " + text + " on " + app.screen());
    }

    /** The texts of the check boxes on the current form. */
    private List<String> toggles() {
        List<String> out = new ArrayList<>();
        for (l_2 c : AppDriver.all(q.c().y())) {
            // The select-all control is skipped, so only level or category toggles are returned.
            if (c instanceof i_2 && !"toggleAllCategoriesButton".equals(c.bC())) {
                out.add(((i_2) c).getText());
            }
        }
        return out;
    }

    /** The rows of LearnMain, each as its name, level and new mark. */
    private List<String> rows() {
        List<String> out = new ArrayList<>();
        // Assumes the form's first child holds one container per row; each row's label texts are
        // joined with spaces.
        for (l_2 row : ((n) q.c().y().getChildren().get(0)).getChildren()) {
            out.add(String.join(" ", texts(row)));
        }
        return out;
    }

    /** Presses the icon button of that row of LearnMain. */
    private void open(int row) {
        n list = (n) q.c().y().getChildren().get(0);
        ((d_2) ((n) list.getChildren().get(row)).getChildren().get(0)).click();
        app.idle(0.5);
    }

    private String[] lastDialog() {
        // Throws IndexOutOfBoundsException if no dialog has been shown.
        return p.SHOWN.get(p.SHOWN.size() - 1);
    }

    /** The start of each guide dialog's text shown so far (guides have no title). */
    private static List<String> guides() {
        List<String> out = new ArrayList<>();
        for (String[] dialog : p.SHOWN) {
            if (dialog[0] == null) {
                // Guides are the dialogs with a null title; a guide text of fewer than three
                // space-separated words would throw.
                out.add(String.join(" ", Arrays.asList(dialog[1].split(" ")).subList(0, 3)));
            }
        }
        return out;
    }

    private static com.codename1.media.b_2 mediaPlayer() throws Exception {
        Object value = null;
        for (String[] step : new String[][] {{"ca.obrevo.sellevia.MyApplicationStub", "controller"},
                {"ca.obrevo.sellevia.AppController", "themeForm"}, {"app.media.TrainingApp", "mediaPlayer"}}) {
            // The first get reads MyApplicationStub.controller with a null target, as a static
            // field; each later field is then read from the object found before it.
            Field field = Class.forName(step[0]).getDeclaredField(step[1]);
            field.setAccessible(true);
            value = field.get(value);
        }
        return (com.codename1.media.b_2) value;
    }
}
