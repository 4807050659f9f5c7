/*
 * Holds one answered question and writes its three fields to a stream, reading them back in the
 * same order, so the object can be stored and restored by Util under a fixed object id.
 */
package app.results;

import com.codename1.io.Externalizable;
import com.codename1.io.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One answered test question: its text, the learnable it tests and whether it was answered
 * correctly. Stored inside a TestResult.
 */
public class QuestionResult implements Externalizable {
    private String question;
    private String learnableId;
    private boolean correct;

    /**
     * Needed so the object can be created empty and then filled by internalize.
     */
    public QuestionResult() {
    }

    public QuestionResult(String question, String learnableId, boolean correct) {
        this.question = question;
        this.learnableId = learnableId;
        this.correct = correct;
    }

    public String getQuestion() {
        return question;
    }

    public String getLearnableId() {
        return learnableId;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    @Override
    public void externalize(DataOutputStream output) throws IOException {
        // The write order must match internalize.
        Util.writeUTF(this.question, output);
        Util.writeUTF(this.learnableId, output);
        output.writeBoolean(this.correct);
    }

    @Override
    public int getVersion() {
        // internalize receives this number but reads the single layout whatever its value.
        return 0;
    }

    @Override
    public void internalize(int version, DataInputStream input) throws IOException {
        this.question = Util.readUTF(input);
        this.learnableId = Util.readUTF(input);
        this.correct = input.readBoolean();
    }

    @Override
    public String getObjectId() {
        // Must equal the id this class is registered under, which the registration in
        // ExternalizeTest builds as the shared prefix plus the simple name.
        return "ca.obrevo.sellevia.QuestionResult";
    }
}
