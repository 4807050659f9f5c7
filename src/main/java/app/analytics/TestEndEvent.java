/*
 * Event for the end of a test that reuses TestStartEvent's categories, modules and question count
 * and adds the incorrect count and the incorrect questions.
 */
package app.analytics;

import ca.a.a.a.a_2;

import java.util.ArrayList;
import java.util.HashMap;

public class TestEndEvent extends TestStartEvent {
    protected int incorrectCount;
    protected ArrayList incorrectQuestions;

    public TestEndEvent(ArrayList categories, ArrayList modules, int questionCount, int incorrectCount,
            ArrayList incorrectQuestions) {
        super(categories, modules, questionCount);
        // The super constructor has already set testStart, so this overwrite must come after it to
        // tag the event as testEnd.
        this.activityType = "testEnd";
        this.incorrectCount = incorrectCount;
        this.incorrectQuestions = incorrectQuestions;
    }

    @Override
    protected HashMap<String, Object> buildParams() {
        HashMap<String, Object> params = super.buildParams();
        // For example, 10 questions with 3 wrong gives numQuestions 10 and numQuestionsIncorrect
        // 3.
        params.put("numQuestionsIncorrect", incorrectCount);
        params.put("incorrectQuestions", new a_2(incorrectQuestions));

        return params;
    }
}
