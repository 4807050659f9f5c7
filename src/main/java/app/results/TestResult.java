/*
 * Records one finished test and round-trips it through a stream. It stores the counts, the level
 * and topic texts, the start time, and a vector of QuestionResult entries added one at a time
 * through addQuestionResult. getDetails walks that vector to list the wrongly answered questions.
 * externalize writes the fields in the order internalize reads them, with the nested results going
 * out as one object through Util.
 */
package app.results;

import com.codename1.io.Externalizable;
import com.codename1.io.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * The result of one test: the question and correct counts, the tested levels and topics as
 * text, the start time and each answered question in the order it was answered. Stored in the
 * test history.
 */
public class TestResult implements Externalizable {
    private int questionCount;
    private int correctCount;
    private String levels;
    private String topics;
    private long time;
    private Vector<QuestionResult> questionResults;

    public TestResult() {
        // Starts with an empty vector so addQuestionResult and getDetails work on an object before
        // internalize fills it.
        this.questionResults = new Vector<>();
    }

    public TestResult(int questionCount, int correctCount, String levels, String topics, long time) {
        this.questionCount = questionCount;
        this.correctCount = correctCount;
        this.levels = levels;
        this.topics = topics;
        this.time = time;
        this.questionResults = new Vector<>();
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public String getLevels() {
        return levels;
    }

    public String getTopics() {
        return topics;
    }

    public long getTime() {
        return time;
    }

    public void addQuestionResult(QuestionResult result) {
        questionResults.add(result);
    }

    public Vector<QuestionResult> getQuestionResults() {
        // Returns the field itself, so changes made by the caller reach the stored results.
        return questionResults;
    }

    /**
     * The text of each question answered wrongly, in the order answered.
     */
    public ArrayList<String> getDetails() {
        // For answers true then false, as in ExternalizeTest, the list is just "How wide?". With
        // no wrong answers it is empty, not null.
        ArrayList<String> incorrectQuestions = new ArrayList<>();
        for (QuestionResult result : questionResults) {
            if (!result.isCorrect()) {
                incorrectQuestions.add(result.getQuestion());
            }
        }
        return incorrectQuestions;
    }

    @Override
    public void externalize(DataOutputStream output) throws IOException {
        // The write order must match internalize.
        output.writeInt(this.questionCount);
        output.writeInt(this.correctCount);
        Util.writeUTF(this.levels, output);
        Util.writeUTF(this.topics, output);
        output.writeLong(this.time);
        // Written as a single object so internalize can restore the whole vector with one
        // Util.readObject call.
        Util.writeObject(this.questionResults, output);
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void internalize(int version, DataInputStream input) throws IOException {
        this.questionCount = input.readInt();
        this.correctCount = input.readInt();
        this.levels = Util.readUTF(input);
        this.topics = Util.readUTF(input);
        this.time = input.readLong();
        // Replaces the empty vector made by the constructor with the one read back.
        this.questionResults = (Vector<QuestionResult>) Util.readObject(input);
    }

    @Override
    public String getObjectId() {
        return "ca.obrevo.sellevia.TestResult";
    }
}
