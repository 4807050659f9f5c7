/*
 * Checks how ModuleSet orders, filters, counts and merges learnables, using a small JSON catalogue
 * written inline and the stub server's curriculum file. The parse helper rewrites the inline JSON
 * and builds the set. The levels and ids helpers turn a module-to-levels choice into the ordered
 * learnable ids that getLearnables returns, so each assertion compares both membership and order.
 */
package app.sellevia.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ca.a.a.a.c_2;
import ca.obrevo.sellevia.ModuleLevelSet;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;
import org.junit.Test;

/** ModuleSet built from content claims: ordering, merging and the update counts. */
public class ModuleSetTest {

    /** Modules m2 then m1 (levels B before A); categories c2 then c1; g names an unlisted module and category. */
    private static final String SET = "{'version':'7','modules':["
            + "{'moduleID':'m2','moduleAuthID':'s','displayName':'M2','description':'','locked':false,'icon':'i2','levels':['A']},"
            + "{'moduleID':'m1','moduleAuthID':'s','displayName':'M1','description':'','locked':false,'icon':'i1','levels':['B','A']}],"
            + "'categories':[{'categoryID':'c2','icon':'k2','displayName':'C2'},{'categoryID':'c1','icon':'k1','displayName':'C1'}],"
            + "'learnables':{'a':" + item("a", "Zed", "m1", "c1", "A") + ",'b':" + item("b", "Alpha", "m1", "c1", "A")
            + ",'c':" + item("c", "Mid", "m1", "c2", "A") + ",'d':" + item("d", "Bee", "m1", "c1", "B")
            + ",'e':" + item("e", "Cee", "m1", "c1", "C") + ",'f':" + item("f", "Eff", "m2", "c1", "A")
            + ",'g':" + item("g", "Gee", "m3", "c3", "A") + "}}";

    /**
     * Writes a single learnable as single-quoted JSON with both flags true and empty media, so
     * that parse can turn it into real JSON.
     */
    private static String item(String id, String name, String module, String category, String level) {
        return "{'learnableID':'" + id + "','trainable':true,'testable':true,'name':'" + name + "','moduleID':'" + module
                + "','categoryID':'" + category + "','videoURL':'','description':'','level':'" + level
                + "','questionList':{},'images':[]}";
    }

    /**
     * Every single quote becomes a double quote, so the inline catalogue needs no escaping; an
     * apostrophe inside a name or description would be swapped as well.
     */
    private static ModuleSet parse(String json) {
        return new ModuleSet(new c_2(json.replace('\'', '"')));
    }

    /**
     * The path is relative, so it resolves against the working directory and the test expects to
     * run from the project root.
     */
    private static ModuleSet served() throws Exception {
        return parse(new String(Files.readAllBytes(Paths.get("stubs/contentserver/data/curriculum.json")), "UTF-8"));
    }

    /**
     * Arguments alternate between a module id and its comma-separated levels, so levels("m1",
     * "A,B") maps m1 to [A, B]; an odd number of arguments throws on the missing levels string.
     */
    private static ModuleLevelSet levels(String... moduleThenLevels) {
        ModuleLevelSet set = new ModuleLevelSet();
        for (int i = 0; i < moduleThenLevels.length; i += 2) {
            set.putModule(moduleThenLevels[i], new Vector<>(Arrays.asList(moduleThenLevels[i + 1].split(","))));
        }
        return set;
    }

    /**
     * Keeps the order that getLearnables yields, so the assertions check the sort as well as the
     * set of ids.
     */
    private static List<String> ids(ModuleSet set, ModuleLevelSet levels, String... categories) {
        List<String> ids = new ArrayList<>();
        for (LearnableSpec learnable : set.getLearnables(levels, new Vector<>(Arrays.asList(categories)))) {
            ids.add(learnable.getLearnableId());
        }
        return ids;
    }

    @Test
    public void learnablesSortByModuleThenLevelThenCategoryThenName() {
        ModuleSet set = parse(SET);
        // m2 and m1 keep their listed order, and m3 comes last because only learnable g names it;
        // the test also expects that module to be locked.
        assertEquals(Arrays.asList("m2", "m1", "m3"), new ArrayList<>(set.getModules().keySet()));
        assertTrue(set.getModule("m3").isLocked());
        // Category order follows the catalogue's list (c2, c1), not the argument order c1, c3, c2,
        // so c comes before b and a.
        ModuleLevelSet all = levels("m1", "A,B,C", "m2", "A", "m3", "A");
        // m2 first; in m1 level B before A, an unlisted level C last; c2 before c1; then by name
        assertEquals(Arrays.asList("f", "d", "c", "b", "a", "e", "g"), ids(set, all, "c1", "c3", "c2"));
        // Only m1 level B is chosen, so f (m2), e (level C) and every level-A item drop out, which
        // leaves d.
        assertEquals(Arrays.asList("d"), ids(set, levels("m1", "B"), "c1", "c2"));
    }

    @Test
    public void categoriesAreThoseWithLearnablesAtTheChosenLevels() {
        ModuleSet set = parse(SET);
        // With m1 A and m3 A chosen, a and b give c1, c gives c2 and g gives c3, even though c3 is
        // not in the category list.
        assertEquals(new HashSet<>(Arrays.asList("c1", "c2", "c3")), set.getCategories(levels("m1", "A", "m3", "A")).keySet());
        assertEquals(new HashSet<>(Arrays.asList("c1")), set.getCategories(levels("m1", "B")).keySet());
        // The title comes from the displayName in the category list.
        assertEquals("C2", set.getCategories(levels("m1", "A")).get("c2").getTitle());
    }

    @Test
    public void replacingOrRemovingACompletedItemUndoesItsCountAndListing() {
        ModuleSet set = parse(SET);
        LearnableSpec alpha = set.getLearnable("b");
        alpha.setEnabled(true);
        // Adding the same enabled learnable twice must count once; the asserts below expect 1 and
        // not 2.
        set.addLearnable(alpha);
        set.addLearnable(alpha);
        assertEquals(1, set.countUpdates("c1", "m1"));
        assertEquals(1, set.getCompletedCount("m1"));
        // Removing b undoes its update and completion counts and its listing, so m1 A with c1
        // leaves only a.
        set.removeLearnable("b");
        assertEquals(0, set.countUpdates("c1", "m1"));
        assertEquals(0, set.getCompletedCount("m1"));
        assertEquals(Arrays.asList("a"), ids(set, levels("m1", "A"), "c1"));
    }

    @Test
    public void mergeMarksNewAndChangedItemsAndKeepsUnseenMarks() throws Exception {
        ModuleSet unchanged = served();
        // Merging identical content returns false and marks nothing.
        assertFalse(unchanged.mergeFrom(served()));
        assertEquals(0, unchanged.getTotalCount());
        assertEquals(0, unchanged.getUpdatedItems().length);

        ModuleSet old = served();
        // The old copy differs in three ways: a changed description, a missing learnable and an
        // enabled one; each should be marked after the merge.
        old.getLearnable("horse-stance").description = "older text";
        old.removeLearnable("side-kick");
        old.getLearnable("front-kick").setEnabled(true);
        ModuleSet now = served();
        assertTrue(now.mergeFrom(old));
        assertEquals(new HashSet<>(Arrays.asList("Horse Stance", "Side Kick", "Front Kick")),
                new HashSet<>(Arrays.asList(now.getUpdatedItems())));
        // kicks at white-belt holds side-kick and front-kick, giving 2, and stances holds
        // horse-stance, giving 1.
        assertEquals(2, now.countUpdates("kicks", "white-belt"));
        assertEquals(1, now.countUpdates("stances", "white-belt"));
        assertEquals(0, now.countUpdates("kicks", "yellow-belt"));
        assertEquals(3, now.getCompletedCount("white-belt"));

        now.markIncomplete(now.getLearnable("front-kick"));
        // The second call changes nothing, so kicks drops from 2 to 1 and the total from 3 to 2.
        now.markIncomplete(now.getLearnable("front-kick"));
        assertEquals(1, now.countUpdates("kicks", "white-belt"));
        assertEquals(2, now.getTotalCount());
        assertEquals(new HashSet<>(Arrays.asList("Horse Stance", "Side Kick")), new HashSet<>(Arrays.asList(now.getUpdatedItems())));
    }
}
