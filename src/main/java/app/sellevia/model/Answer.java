/*
 * Holds one answer option: whether it is correct, its text and an optional image. It converts to
 * and from JSON and to and from a binary stream for storage. copy and clone build a new answer
 * whose image is copied through the image's own copy method. sameAs compares two answers field by
 * field.
 */
package app.sellevia.model;

import ca.weblite.codename1.json.JSONObject;
import com.codename1.io.Externalizable;
import com.codename1.io.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class Answer implements Externalizable, Serializable {
    private boolean correct;
    private String text;
    private CacheableFile image;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public Answer() {
    }

    public Answer(boolean correct, String text, CacheableFile image) {
        this.correct = correct;
        this.text = text;
        this.image = image;
    }

    /**
     * Fields are read in order. A missing key or a wrong type prints the exception and leaves that
     * field and every later one at false or null, and a null source leaves all of them there.
     */
    public Answer(JSONObject source) {
        if (source != null) {
            try {
                this.correct = (Boolean) source.get("correct");
                this.text = (String) source.get("text");
                this.image = CacheableFile.read("image", source);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public boolean isCorrect() {
        return correct;
    }

    public String getText() {
        return text;
    }

    public CacheableFile getImage() {
        return image;
    }

    public JSONObject toMap() {
        JSONObject dest = new JSONObject();
        try {
            dest.put("correct", this.correct);
            dest.put("text", this.text);
            dest.put("image", this.image == null ? null : this.image.toMap());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dest;
    }

    public Answer copy() throws CloneNotSupportedException {
        // The image's copy is chosen by its runtime type, so a CacheableImageScaled keeps its
        // size.
        return new Answer(isCorrect(), this.text, this.image == null ? null : this.image.copy());
    }

    @Override
    public void externalize(DataOutputStream output) throws IOException {
        // internalize reads the same three values in this order, so the two methods must change
        // together.
        output.writeBoolean(correct);
        Util.writeUTF(text, output);
        Util.writeObject(image, output);
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void internalize(int version, DataInputStream input) throws IOException {
        this.correct = input.readBoolean();
        this.text = Util.readUTF(input);
        this.image = (CacheableFile) Util.readObject(input);
    }

    @Override
    public String getObjectId() {
        return "ca.obrevo.sellevia.Answer";
    }

    private boolean equalOrNull(String a, String b) {
        return (a != null && a.equals(b)) || (a == null && b == null);
    }

    /**
     * Images are compared with this answer's image.sameFile, so if one image is a
     * CacheableImageScaled the result can differ when the two answers swap roles.
     */
    protected boolean sameAs(Answer other) {
        return (other != null &&
                equalOrNull(text, other.text) &&
                ((image == null && other.image == null) || (image != null && image.sameFile(other.image))) &&
                correct == other.correct
        );
    }
}
