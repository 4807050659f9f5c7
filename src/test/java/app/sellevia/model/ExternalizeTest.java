/*
 * Round-trips the app's stored types and checks that they come back whole. A class-level hook
 * registers each class first. stored then writes a value under a key and reads it back. The cases
 * are a module set built from the stub server's curriculum file, a level selection, a nested test
 * history, copies and JSON rebuilds of a learnable spec, and hand-written streams of each older
 * LearnableSpec version.
 */
package app.sellevia.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.results.QuestionResult;
import app.results.TestResult;
import ca.a.a.a.c_2;
import ca.obrevo.sellevia.ModuleLevelSet;
import com.codename1.h.s;
import com.codename1.h.t;
import com.codename1.io.Util;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import org.junit.BeforeClass;
import org.junit.Test;

/** What the app stores through Storage and Util reads back whole, also from older formats. */
public class ExternalizeTest {

    /** The ids the app registers when its resources are loaded. */
    @BeforeClass
    public static void register() {
        for (Class<?> type : new Class<?>[] {TestResult.class, QuestionResult.class, LearnableSpec.class, Testable.class,
                Answer.class, ModuleSpec.class, CategorySpec.class, ModuleSet.class, CacheableFile.class, CacheableSound.class,
                CacheableGif.class, LearnablePicture.class, LearnableGif.class, LearnableUrl.class, ModuleLevelSet.class}) {
            // Each id is the shared prefix plus the simple name, the same form QuestionResult and
            // TestResult return from getObjectId.
            t.a("ca.obrevo.sellevia." + type.getSimpleName(), type);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T stored(String key, Object value) {
        // The read-back object is cast to whatever the caller assigns it to, so a wrong type fails
        // at the call site with a ClassCastException.
        s.a().a(key, value);
        return (T) s.a().f(key);
    }

    private static ModuleSet served() throws Exception {
        // The path is relative to the working directory, and the file is read as UTF-8.
        return new ModuleSet(new c_2(new String(Files.readAllBytes(Paths.get("stubs/contentserver/data/curriculum.json")), "UTF-8")));
    }

    @Test
    public void moduleSetKeepsItsSpecsAndRebuildsItsCounts() throws Exception {
        ModuleSet written = served();
        // Enabling front-kick first lets the read copy show that the enabled flag survives the
        // round trip.
        written.getLearnable("front-kick").setEnabled(true);
        ModuleSet read = stored("moduleSetObject", written);

        assertEquals("1", read.getCurriculumTitle());
        // Copying the keys into a list makes the comparison check their order too: white-belt
        // before yellow-belt.
        assertEquals(Arrays.asList("white-belt", "yellow-belt"), new java.util.ArrayList<>(read.getModules().keySet()));
        assertTrue(read.getModule("yellow-belt").isLocked());
        assertEquals(Arrays.asList("Level 1", "Level 2"), read.getModule("white-belt").getLevels());
        assertEquals("1498780174bdfd1879123684", read.getCategory("stances").getIcon().getFileHash());
        LearnableSpec kick = read.getLearnable("front-kick");
        assertTrue(kick.isEnabled());
        assertEquals("cc62ea5f5b0653e2df834792", kick.getSound().getFileHash());
        assertEquals("files/2e889c49fac382eef08bd91e", kick.getGifImages().get(0).getFile().getUrl());
        assertEquals("Extension", kick.getImages().get(1).getCaption());
        assertEquals("Horse Stance Video", read.getLearnable("horse-stance").getVideos().get(0).getCaption());
        assertTrue(kick.getTestables().values().iterator().next().getAnswers().get("a").isCorrect());

        assertEquals(1, read.countUpdates("kicks", "white-belt"));
        assertEquals(1, read.getTotalCount());
        ModuleLevelSet white = new ModuleLevelSet();
        white.putModule("white-belt", new Vector<>(Arrays.asList("Level 1")));
        // Level 1 of white-belt across the kicks and stances categories selects two learnables.
        assertEquals(2, read.getLearnables(white, new Vector<>(Arrays.asList("kicks", "stances"))).size());
        ModuleSet again = served();
        // Merging the stored copy into a freshly served set returns false and lists Front Kick,
        // the learnable enabled before storing, as updated.
        assertFalse(again.mergeFrom(read));
        assertArrayEquals(new String[] {"Front Kick"}, again.getUpdatedItems());
    }

    @Test
    public void levelSelectionAndTestResultsReadBack() {
        ModuleLevelSet levels = new ModuleLevelSet();
        levels.putModule("white-belt", new Vector<>(Arrays.asList("Level 2")));
        ModuleLevelSet readLevels = stored("defaultModulesLevels", levels);
        assertTrue(readLevels.hasLevel("white-belt", "Level 2"));
        assertFalse(readLevels.hasLevel("white-belt", "Level 1"));

        TestResult result = new TestResult(2, 1, "White Belt", "Kicks", 1536400000000L);
        result.addQuestionResult(new QuestionResult("Which part strikes?", "front-kick", true));
        result.addQuestionResult(new QuestionResult("How wide?", "horse-stance", false));
        // The history is a vector of hashtables, each holding a result under testResult, so the
        // round trip covers a TestResult nested inside standard collections.
        Hashtable<String, Object> row = new Hashtable<>();
        row.put("testResult", result);
        Vector<Hashtable<String, Object>> history = stored("TestResultList", new Vector<>(Arrays.asList(row)));
        TestResult read = (TestResult) history.get(0).get("testResult");
        assertEquals(2, read.getQuestionCount());
        assertEquals(1, read.getCorrectCount());
        assertEquals("Kicks", read.getTopics());
        assertEquals(1536400000000L, read.getTime());
        assertEquals("horse-stance", read.getQuestionResults().get(1).getLearnableId());
        // Only the second question was answered wrongly, so getDetails yields just its text.
        assertEquals(Arrays.asList("How wide?"), read.getDetails());
    }

    /**
     * Bare-string files (no url), null texts, questions and answers with and without images; one
     * record without gif images, one with a picture and a gif without a file: JSON and deep copies
     * match the record.
     */
    @Test
    public void jsonAndDeepCopiesMatchTheRecord() {
        // Single quotes keep the text readable, and json() swaps them for double quotes. Question
        // q has images on the question and on answer a, question r has none, and videoURL and
        // description are null.
        String spec = "{'learnableID':'kiai','trainable':true,'testable':true,'name':'Kiai','moduleID':'m','categoryID':'c',"
                + "'videoURL':null,'description':null,'soundFile':'s1','level':'A','questionList':{"
                + "'q':{'question':'Where from?','image':'q1','answerList':{'a':{'correct':true,'text':'The belly','image':'a1'},"
                + "'b':{'correct':false,'text':'The throat'}}},'r':{'question':'When?','answerList':{'a':{'correct':true,'text':'On the strike'}}}}";
        LearnableSpec noGifs = new LearnableSpec(json(spec + ",'images':[{'caption':'Face','file':'p1'}]}"));
        assertTrue(noGifs.deepCopy().matches(noGifs));
        // Rebuilds the spec from the string form of toMap, checking that the map carries
        // everything that matches compares.
        LearnableSpec read = new LearnableSpec(new c_2(noGifs.toMap().toString()));
        assertTrue(read.matches(noGifs));
        // Testables are keyed by question text, so "Where from?" finds question q, whose answer a
        // keeps image hash a1.
        assertEquals("a1", read.getTestables().get("Where from?").getAnswers().get("a").getImage().getFileHash());

        LearnableSpec noFiles = new LearnableSpec(json(spec + ",'images':[{'caption':'Side'}],'gifImages':[{'caption':'Shout'},"
                + "{'caption':'Loop','file':{'fileName':'kiai.gif','fileHash':'g1','url':null}}]}"));
        assertTrue(noFiles.deepCopy().matches(noFiles));
    }

    private static c_2 json(String text) {
        return new c_2(text.replace('\'', '"'));
    }

    /** Versions 0 to 3 as they were written: 1 added enabled, 2 the level, 3 the sound type and videos. */
    @Test
    public void olderLearnableSpecsReadWithDefaults() throws Exception {
        // Each pass writes the fields in that version's layout. It then checks that internalize
        // consumes exactly those bytes and supplies defaults for the later fields.
        for (int version = 0; version <= 3; version++) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (String text : new String[] {"kiai", "Kiai", "white-belt"}) {
                Util.writeUTF(text, out);
            }
            // As the asserts below show, the first flag is testable and the second trainable.
            out.writeBoolean(true);
            out.writeBoolean(false);
            for (String text : new String[] {"basics", "https://videos.example/kiai.mp4", "Shout from the belly."}) {
                Util.writeUTF(text, out);
            }
            Util.writeObject(new HashMap<String, Testable>(), out);
            Util.writeObject(new Vector<>(Arrays.asList(new LearnablePicture("Face", new CacheableFile("p1", "p1", null)))), out);
            // Before version 3 the sound is a plain CacheableFile, yet the asserts expect a
            // CacheableSound with url files/s1 for every version.
            Util.writeObject(version < 3 ? new CacheableFile("s1", "kiai.mp3", "files/s1") : new CacheableSound("s1", "kiai.mp3", "files/s1"), out);
            if (version >= 1) {
                out.writeBoolean(true);
            }
            if (version >= 2) {
                Util.writeUTF("Level 2", out);
            }
            if (version >= 3) {
                Util.writeObject(new Vector<>(Arrays.asList(new LearnableUrl("Kiai Video", "https://videos.example/kiai.mp4"))), out);
            }
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            LearnableSpec spec = new LearnableSpec();
            // Called directly with the version, so the stream holds only the fields, with no
            // object id or version header.
            spec.internalize(version, in);

            String at = "version " + version;
            // Zero bytes left over shows that internalize reads exactly as many fields as that
            // version wrote.
            assertEquals(at, 0, in.available());
            assertEquals(at, "basics", spec.getCategoryId());
            assertTrue(at, spec.isTestable() && !spec.isTrainable());
            assertEquals(at, "Face", spec.getImages().get(0).getCaption());
            assertEquals(at, CacheableSound.class, spec.getSound().getClass());
            assertEquals(at, "files/s1", spec.getSound().getUrl());
            assertEquals(at, version >= 1, spec.isEnabled());
            // Versions 0 and 1 carry no level, and the spec then reports an empty string rather
            // than null.
            assertEquals(at, version >= 2 ? "Level 2" : "", spec.getLevel());
            assertEquals(at, version >= 3 ? 1 : 0, spec.getVideos().size());
            assertEquals(at, 0, spec.getGifImages().size());
        }
    }
}
