/*
 * Checks the Main screen's list of past tests through the UI driver: the empty placeholder, one
 * row per finished test with newest first, opening a row into TestResults, and the list surviving
 * a restart over the same files. Each test starts from a fresh logged-in install and stops the
 * server afterwards. takeTest runs a whole White Belt test by always ticking the first answer, so
 * its score follows from the content: 4 of 6 for Levels 1 and 2, and 2 of 2 for Level 1.
 */
package ca.obrevo.sellevia;

import static ca.obrevo.sellevia.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.codename1.q.aa;
import com.codename1.q.d_2;
import com.codename1.q.i_2;
import com.codename1.q.l_2;
import com.codename1.q.n;
import com.codename1.q.q;
import com.codename1.q.z;
import java.util.Hashtable;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Past tests on Main: the list, its order, opening one, and keeping it over a restart. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /** The questions that takeTest answers wrong. */
    private static final List<String> WRONG = List.of("Which of these are true of back stance?",
            "Where does the supporting foot point at the end of a side kick?");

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
    public void finishedTestIsListedAfterRestartAndOpens() throws Exception {
        // Before any test, the container holds only the placeholder label and no ResultsList
        // exists.
        List<l_2> history = ((n) app.find("MainResultsListContainer")).getChildren();
        assertEquals(1, history.size());
        assertEquals("No past Test Results to show.  Go to the Test section to challenge yourself and your results "
                + "will appear here", ((com.codename1.e.f) history.get(0)).getText());
        assertNull(app.find("ResultsList"));

        // Two of the six questions are in WRONG, so the score is 4/6, shown rounded as 67%.
        takeTest("Level 1", "Level 2");
        // Statics are reset but files are kept, so the row below can only come from stored
        // results.
        app.restart();
        app.pastSplash();
        assertEquals("Main", app.screen());
        aa list = app.find("ResultsList");
        assertEquals(1, list.getModel().getSize());
        // Each list item is a Hashtable whose score and topics keys give the row's text.
        Hashtable<?, ?> row = (Hashtable<?, ?>) list.getModel().getItemAt(0);
        assertEquals("67%", row.get("score"));
        assertEquals("Kicks, Stances from White Belt Level 1, Level 2", row.get("topics"));

        list.click(0);
        app.idle(1);
        assertEquals("TestResults", app.screen());
        assertEquals("Results: 67% (4/6)", ((z) app.find("ResultsTitle")).getText());
        for (l_2 answer : ((n) app.find("ResultsAnswersContainer")).getChildren()) {
            String question = ((com.codename1.e.f) ((n) answer).getChildren().get(0)).getText();
            // The UIID of each answer row follows from whether its question text is in WRONG.
            assertEquals(question, WRONG.contains(question) ? "ResultIncorrect" : "ResultCorrect", answer.getUIID());
        }
        // Study shows the studied learnable's own media, also after another learnable was opened.
        app.study("How wide are the feet in horse stance?");
        assertEquals(List.of("Horse Stance Video"), texts(app.find("PopUpContainer")));
        app.back();
        assertEquals("TestResults", app.screen());
        // A second study from the same results must show back stance's own name and media, not
        // those opened before.
        app.study("Which way does the rear foot point in back stance?");
        assertEquals("Back Stance", ((com.codename1.e.f) app.find("LearnLearnableName")).getText());
        assertEquals(List.of("Front view"), texts(app.find("PopUpContainer")));
    }

    @Test
    public void newestTestComesFirstAndEachRowOpensItsOwn() {
        takeTest("Level 1", "Level 2");
        takeTest("Level 1");
        aa list = app.find("ResultsList");
        assertEquals(2, list.getModel().getSize());
        // Index 0 holds the newer Level 1 test, whose one-answer questions all score, 2/2.
        assertEquals("100%", ((Hashtable<?, ?>) list.getModel().getItemAt(0)).get("score"));
        assertEquals("67%", ((Hashtable<?, ?>) list.getModel().getItemAt(1)).get("score"));

        // The older row is now at index 1 and still opens its own 4/6 result.
        list.click(1);
        app.idle(1);
        assertEquals("Results: 67% (4/6)", ((z) app.find("ResultsTitle")).getText());
        app.press("ResultsReturnToMainButton");
        ((aa) app.find("ResultsList")).click(0);
        app.idle(1);
        assertEquals("Results: 100% (2/2)", ((z) app.find("ResultsTitle")).getText());
    }

    /**
     * A White Belt test over the given levels, ticking the first answer of each question (right
     * for a question with one right answer, half right for back stance), back to Main.
     */
    private void takeTest(String... levels) {
        app.press("TestButton");
        // Clicks each i_2 whose H() value differs from whether its text is among levels; texts not
        // named are clicked only where H() is true.
        for (l_2 c : AppDriver.all(q.c().y())) {
            if (c instanceof i_2 && ((i_2) c).H() != List.of(levels).contains(((i_2) c).getText())) {
                ((i_2) c).click();
            }
        }
        app.press("TestModulesContinueButton");
        // The answer is queued before the press, so the modal dialog raised by TestContinueButton
        // takes Start Test.
        app.answer("Start Test");
        app.press("TestContinueButton");
        // Each pass clicks the first child of the first answer row and submits; the loop ends once
        // submitting leaves the TestQuestion screen.
        while ("TestQuestion".equals(app.screen())) {
            n first = (n) ((n) app.find("TestAnswerContainer")).getChildren().get(0);
            ((d_2) first.getChildren().get(0)).click();
            app.press("TestSubmitAnswerButton");
        }
        app.press("ResultsReturnToMainButton");
        assertEquals("Main", app.screen());
    }
}
