/*
 * Takes a test in the logged-in app. It chooses modules, then categories, picks how many
 * questions, answers each one, then reads the results and opens the study page for a missed
 * question. QUESTIONS maps each White Belt question to its learnable, one wrong answer and the
 * right answers, so the loop can answer whichever question the app draws. The helpers read the
 * current form and p.SHOWN, and event returns the first analytics event of a given type.
 */
package ca.obrevo.sellevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.codename1.q.ah;
import com.codename1.q.b.a_2;
import com.codename1.q.d_2;
import com.codename1.q.i_2;
import com.codename1.q.l_2;
import com.codename1.q.n;
import com.codename1.q.p;
import com.codename1.q.q;
import com.codename1.q.u;
import com.codename1.q.z;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Taking a test: modules, categories, the count picker, the questions and the results. */
@RunWith(RobolectricTestRunner.class)
public class TestFlowTest {

    private static final String BACK_STANCE = "Which of these are true of back stance?";
    /** The White Belt questions in the server's data: their learnable, a wrong answer, then the right answers. */
    private static final Map<String, List<String>> QUESTIONS = Map.of(
            "How wide are the feet in horse stance?", List.of("Horse Stance", "Together", "About two shoulder widths apart"),
            "Which part of the foot strikes in a front kick?", List.of("Front Kick", "The heel", "The ball of the foot"),
            BACK_STANCE, List.of("Back Stance", "The feet are parallel", "Most of the weight is on the rear leg", "The rear foot turns out"),
            "Which way does the rear foot point in back stance?", List.of("Back Stance", "Backwards", "Out to the side"),
            "Which part of the foot strikes in a side kick?", List.of("Side Kick", "The toes", "The heel and blade of the foot"),
            "Where does the supporting foot point at the end of a side kick?", List.of("Side Kick", "Straight up", "Away from the target"));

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
    public void testGoesFromPickerThroughQuestionsToResultsAndStudy() {
        toCategories();
        // Answers for the count picker: 5 questions, then Start Test.
        app.answer("5", "Start Test");
        app.press("TestContinueButton");
        assertEquals("TestQuestion", app.screen());
        assertTrue(app.showed("How many Questions?"));
        // The count picked sets the total in the title, 5 here.
        assertEquals("Question 1/5", title());

        // Submitting with nothing ticked shows No Answer Selected and stays on question 1.
        assertEquals("No Answer Selected", answer(List.of()));
        assertEquals("Question 1/5", title());

        // The first question is answered wrong, the others right.
        String wrong = question();
        for (int i = 1; i <= 5; i++) {
            String question = question();
            List<String> answers = QUESTIONS.get(question);
            boolean isWrong = question.equals(wrong);
            // subList(1, 2) is the wrong answer alone, and the entries from index 2 on are all the
            // right answers: two for back stance, one for the others.
            String verdict = answer(isWrong ? answers.subList(1, 2) : answers.subList(2, answers.size()));
            assertEquals(question, isWrong ? "INCORRECT!" : "CORRECT!", verdict);
            // three questions carry images, on the question or an answer: their loading dialog closes
            assertEquals(question, List.of(), p.open());
        }
        assertEquals("TestResults", app.screen());
        // One wrong out of five gives 4/5, shown as 80%.
        assertEquals("Results: 80% (4/5)", ((z) app.find("ResultsTitle")).getText());
        // The testEnd event counts that one miss and names its question text.
        JSONObject end = event("testEnd");
        assertEquals(1, end.getInt("numQuestionsIncorrect"));
        assertEquals(1, end.getJSONArray("incorrectQuestions").length());
        assertEquals(wrong, end.getJSONArray("incorrectQuestions").getString(0));

        // Studying the missed question opens LearnDetails for its learnable, the first entry of
        // its list.
        app.study(wrong);
        assertEquals("LearnDetails", app.screen());
        assertEquals(QUESTIONS.get(wrong).get(0), ((com.codename1.e.f) app.find("LearnLearnableName")).getText());
    }

    @Test
    public void emptySelectionsAndCancelKeepTheUserOnTheStep() {
        // With no module ticked, Continue shows No Selections and stays on TestModules.
        app.press("TestButton");
        app.press("TestModulesContinueButton");
        assertEquals("No Selections", lastDialog());
        assertEquals("TestModules", app.screen());

        // In TestCategories the toggle empties the category selection, so Continue refuses; a
        // second toggle fills it again.
        toCategories();
        ((d_2) app.find("toggleAllCategoriesButton")).click();
        app.press("TestContinueButton");
        assertEquals("No Selections", lastDialog());
        assertEquals("TestCategories", app.screen());

        ((d_2) app.find("toggleAllCategoriesButton")).click();
        // Cancel at the count picker keeps the user on TestCategories and sends no testStart
        // event.
        app.answer("Cancel");
        app.press("TestContinueButton");
        assertEquals("How many Questions?", lastDialog());
        assertEquals("TestCategories", app.screen());
        assertNull(event("testStart"));
    }

    @Test
    public void backAsksBeforeQuittingAndQuitSavesNoResult() {
        toCategories();
        // Only Start Test is answered, and the default count gives six questions, as Question 1/6
        // shows.
        app.answer("Start Test");
        app.press("TestContinueButton");
        // Return to Test at the quit prompt leaves the user on question 1.
        app.answer("Return to Test");
        back();
        assertEquals("Quit this test?", lastDialog());
        assertEquals("Question 1/6", title());

        // Quit goes back to TestCategories and sends no testEnd event.
        app.answer("Quit");
        back();
        assertEquals("TestCategories", app.screen());
        assertNull(event("testEnd"));
    }

    /** From Main to TestCategories with both White Belt levels ticked. */
    private void toCategories() {
        // Callers may already be on TestModules, where pressing TestButton again is skipped.
        if (!"TestModules".equals(app.screen())) {
            app.press("TestButton");
        }
        // Clicks each i_2 on the form whose H() is false, so any already set are not toggled off.
        for (l_2 c : AppDriver.all(q.c().y())) {
            if (c instanceof i_2 && !((i_2) c).H()) {
                ((i_2) c).click();
            }
        }
        app.press("TestModulesContinueButton");
        assertEquals("TestCategories", app.screen());
    }

    private String question() {
        return ((com.codename1.e.f) app.find("QuestionLabel")).getText();
    }

    /**
     * Ticks the given answers (each row a check box for back stance, with two right answers,
     * else a radio button), submits, and gives the title of the first dialog that follows.
     */
    private String answer(List<String> answers) {
        // Each row holds its button first and its answer text second.
        for (l_2 row : ((n) app.find("TestAnswerContainer")).getChildren()) {
            d_2 button = (d_2) ((n) row).getChildren().get(0);
            // Back stance rows must use i_2 buttons and every other question must use ah, which
            // the message names by question.
            assertTrue(question(), BACK_STANCE.equals(question()) ? button instanceof i_2 : button instanceof ah);
            if (answers.contains(((com.codename1.e.f) ((n) row).getChildren().get(1)).getText())) {
                button.click();
            }
        }
        // The count before submitting marks where this submission's dialogs begin, so the first
        // new entry's title is returned.
        int shown = p.SHOWN.size();
        app.press("TestSubmitAnswerButton");
        return p.SHOWN.get(shown)[0];
    }

    private String title() {
        return ((z) app.find("TestTitle")).getText();
    }

    private String lastDialog() {
        return p.SHOWN.get(p.SHOWN.size() - 1)[0];
    }

    private void back() {
        u form = (u) q.c().y();
        // Passes the current form to a_2, where MainTest's back passes null.
        form.cH().a(new a_2(form));
        app.idle(0.5);
    }

    private JSONObject event(String type) {
        for (JSONObject e : app.server.getEvents()) {
            // optString gives an empty string for an event without activityType, so it never
            // matches. The method returns null when no event of the type has arrived.
            if (type.equals(e.optString("activityType"))) {
                return e;
            }
        }
        return null;
    }
}
