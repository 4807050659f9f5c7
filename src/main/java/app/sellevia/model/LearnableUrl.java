/*
 * Pairs a caption with a URL for a learnable's video list. It is written as a caption/url map by
 * toMap, as two strings in a binary stream by externalize and internalize, and compared by value
 * through matches.
 */
package app.sellevia.model;

import ca.a.a.a.b_2;
import ca.a.a.a.c_2;
import com.codename1.io.Externalizable;
import com.codename1.io.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class LearnableUrl implements Externalizable, Serializable {
    private String caption;
    private String url;
    public LearnableUrl() {

    }

    public LearnableUrl(String caption, String url) {
        this.caption = caption;
        this.url = url;
    }

    public String getCaption() {
        return caption;
    }
    public String getUrl() {
        return url;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return new LearnableUrl(caption, url);
    }

    /**
     * The layout has stayed at two strings, and internalize reads them whatever version it is
     * passed.
     */
    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void externalize(DataOutputStream dataOutputStream) throws IOException {
        Util.writeUTF(caption, dataOutputStream);
        Util.writeUTF(url, dataOutputStream);

    }

    @Override
    public void internalize(int i, DataInputStream dataInputStream) throws IOException {
        caption = Util.readUTF(dataInputStream);
        url = Util.readUTF(dataInputStream);
    }

    @Override
    public String getObjectId() {
        return "ca.obrevo.sellevia.LearnableUrl";
    }

    /**
     * A null test gives false. Otherwise url and caption must both be equal, and two nulls count
     * as equal.
     */
    public boolean matches(LearnableUrl test) {
        return ((test!=null)
                && (sameString(url,test.url))
                && (sameString(caption,test.caption)));
    }

    private boolean sameString(String s1, String s2) {
        return (s1!=null&&s1.equals(s2)||s1==null&&s2==null);
    }

    /**
     * The "caption" and "url" keys are the ones LearnableSpec's map constructor reads for each
     * entry under "videos".
     */
    public c_2 toMap() throws b_2 {
        c_2 map = new c_2();
        map.a("caption", caption);
        map.a("url", url);
        return map;
    }

}
