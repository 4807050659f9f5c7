/*
 * Holds a question, an optional image and answers keyed by string, and supports deep copying,
 * comparison and two storage forms. The keyed form uses question, image and answerList; the
 * key-reading constructor reads it and toMap writes it. externalize and internalize store the same
 * three fields in one fixed order. matches compares the question, the image file and each answer
 * by key.
 */
package app.sellevia.model;

import com.codename1.io.Externalizable;
import com.codename1.io.Util;

import ca.a.a.a.b_2;
import ca.a.a.a.c_2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public class Testable
        implements Externalizable, Serializable {
    /**
     * Delegates to copy, so a clone shares no answers and no image with its source.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {

        return copy();
    }

    private String question;
    private CacheableFile image;
    private HashMap<String, Answer> answers;

    /**
     * Leaves answers null, so they must be set, for example by internalize, before copy or toMap
     * runs.
     */
    public Testable() {
    }

    public Testable(String question, CacheableFile image) {
        this.question = question;
        this.image = image;
        this.answers = new HashMap();
    }

    /**
     * A failure is printed and can leave answers null. Null input gives empty answers, with
     * question and image left null.
     */
    public Testable(c_2 json) {
        if (json != null) {
            try {
                this.question = ((String) json.a("question"));
                this.image = CacheableFile.read("image", json);
                this.answers = parseAnswers(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.answers = new HashMap();
        }
    }

    /**
     * Builds one Answer for each key under answerList, keeping the same keys.
     */
    private HashMap<String, Answer> parseAnswers(c_2 json)
            throws b_2 {

        HashMap parsed = new HashMap();
        c_2 holder = (c_2) json.a("answerList");
        Iterator itr = holder.a();
        while (itr.hasNext()) {
            String next = (String) itr.next();
            parsed.put(next, new Answer((c_2) holder.a(next)));
        }
        return parsed;
    }

    public String getQuestion() {
        return this.question;
    }

    public CacheableFile getImage() {
        return this.image;
    }

    /**
     * Returns the live map, so changes by the caller alter this testable.
     */
    public HashMap<String, Answer> getAnswers() {
        return this.answers;
    }

    /**
     * answers must be non-null. The image, when there is one, and each answer are copied, not
     * shared.
     */
    public Testable copy()

            throws CloneNotSupportedException {
        Testable copy = new Testable(this.question, this.image == null ? null : this.image.copy());
        copy.answers = new HashMap();
        for (String s : this.answers.keySet()) {
            copy.answers.put(s, ((Answer) this.answers.get(s)).copy());
        }
        return copy;
    }

    public c_2 toMap() {
        c_2 json = new c_2();
        try {
            json.a("question", this.question);
            json.a("image", this.image == null ? null : this.image.toMap());
            c_2 holder = new c_2();
            for (String next : this.answers.keySet()) {
                holder.a(next, ((Answer) this.answers.get(next)).toMap());
            }
            json.a("answerList", holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void externalize(DataOutputStream output)

            throws IOException {
        Util.writeUTF(this.question, output);
        Util.writeObject(this.image, output);
        Util.writeObject(this.answers, output);
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void internalize(int version, DataInputStream i)

            throws IOException {
        this.question = Util.readUTF(i);
        this.image = ((CacheableFile) Util.readObject(i));
        this.answers = ((HashMap) Util.readObject(i));
    }

    @Override
    public String getObjectId() {
        return "ca.obrevo.sellevia.Testable";
    }

    /**
     * Compares strings with null handled: two nulls are equal, while one null against a value is
     * not.
     */
    private boolean equalStrings(String one, String two) {
        return (one != null) && (one.equals(two)) || (one == null) && (two == null);
    }

    protected boolean matches(Testable other) {
        if (other == null) {
            return false;
        }
        if (!equalStrings(this.question, other.question)) {
            return false;
        }
        // When either image exists, both must exist and sameFile must hold; two absent images
        // pass.
        if ((this.image != null) || (other.image != null)) {
            if ((this.image == null) || (!this.image.sameFile(other.image))) {
                return false;
            }
        }
        return answersMatch(this.answers, other.answers);
    }

    /**
     * Both maps null match, and one null does not. Equal sizes, plus every key of one found in
     * two, mean the key sets are identical, and then each pair must pass sameAs.
     */
    private boolean answersMatch(HashMap<String, Answer> one, HashMap<String, Answer> two) {
        if (((one == null) && (two != null)) || ((two == null) && (one != null))) {
            return false;
        }
        if ((one == null) && (two == null)) {
            return true;
        }
        if (one.size() != two.size()) {
            return false;
        }
        for (String key : one.keySet()) {
            Answer twoVal = (Answer) two.get(key);
            if (twoVal == null) {
                return false;
            }
            if (!((Answer) one.get(key)).sameAs(twoVal)) {
                return false;
            }
        }
        return true;
    }
}
