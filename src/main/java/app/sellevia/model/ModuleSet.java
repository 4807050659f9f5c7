/*
 * Holds a curriculum of modules, categories and learnables, and keeps counts of enabled learnables
 * for each module and for each category in the progress map. Learnables enter through addLearnable
 * or loading. For ids not seen before, this creates placeholder modules and categories, then
 * indexes the learnable into a registry for its module that holds one bucket per category. The
 * counts change only through indexLearnable, removeLearnable, markCompleted and markIncomplete;
 * mergeFrom uses markCompleted. Content round-trips through toJson and the constructor that reads
 * keys, and through externalize and internalize, where progress is rebuilt from the learnables.
 */
package app.sellevia.model;

import com.codename1.io.Externalizable;
import com.codename1.io.Util;

import ca.a.a.a.a_2;
import ca.a.a.a.c_2;
import ca.obrevo.sellevia.ModuleLevelSet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class ModuleSet
        implements Externalizable, Serializable {
    private String version;
    /**
     * Insertion order defines module order when getLearnables sorts its result.
     */
    private LinkedHashMap<String, ModuleSpec> modules;
    /**
     * Insertion order defines category order when getLearnables sorts learnables of the same
     * module and level.
     */
    private LinkedHashMap<String, CategorySpec> categories;
    /**
     * Keyed by learnable id with no set iteration order, so getCategories and getUpdatedItems
     * return results in no fixed order.
     */
    private HashMap<String, LearnableSpec> learnables;
    /**
     * Keyed by module id. Each registry holds one bucket per category, with the learnables indexed
     * there and a count of the enabled ones. This is derived data and is not externalized.
     */
    private HashMap<String, EntryRegistry> progress;

    public String getModuleTerm() {
        return "Belt";
    }

    public String getWebsiteUrl() {
        return "mailto:sensei@dojo.example";
    }

    public String getSupportUrl() {
        return "mailto:contact@developer.example";
    }

    public String getCurriculumTitle() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public ModuleSet() {
        this.version = null;
        this.modules = new LinkedHashMap();
        this.categories = new LinkedHashMap();
        this.learnables = new HashMap();
        this.progress = new HashMap();
    }

    /**
     * Reads the key version, the lists under modules and categories, and learnables keyed by id.
     * Modules and categories load first, so addLearnable makes placeholders only for ids absent
     * from them. A failure is printed and stops loading, keeping whatever was added before it.
     * With null input, version stays null and all maps are empty.
     */
    public ModuleSet(c_2 json) {
        this.modules = new LinkedHashMap();
        this.categories = new LinkedHashMap();
        this.learnables = new HashMap();
        this.progress = new HashMap();
        if (json != null) {
            try {
                this.version = json.f("version");
                a_2 modulesIn = (a_2) json.a("modules");
                for (int i = 0; i < modulesIn.a(); i++) {
                    c_2 it = (c_2) modulesIn.a(i);
                    ModuleSpec module = new ModuleSpec(it);
                    this.modules.put(module.getModuleId(), module);
                }
                a_2 catsIn = (a_2) json.a("categories");
                for (int i = 0; i < catsIn.a(); i++) {
                    CategorySpec
                            category = new CategorySpec((c_2) catsIn.a(i));
                    this.categories.put(category.getCategoryId(), category);
                }
                c_2 itemsIn = (c_2) json.a("learnables");
                Iterator learnableIds = itemsIn.a();
                while (learnableIds.hasNext()) {
                    // Going through addLearnable, rather than putting directly, is what builds the
                    // progress registries and counts.
                    this.addLearnable(new LearnableSpec((c_2) itemsIn.a((String) learnableIds.next())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The id must be present. An unknown id makes the getModuleId call throw a
     * NullPointerException. An enabled learnable also lowers its module and category counts.
     */
    public void removeLearnable(String learnableId) {
        LearnableSpec learnable = this.learnables.get(learnableId);
        EntryRegistry entry = this.progress.get(learnable.getModuleId());
        if ((entry != null) && (entry.getEntry(learnable.getCategoryId()) != null)) {
            // Buckets key their items by name.
            this.progress.get(learnable.getModuleId()).getEntry(learnable.getCategoryId()).removeItem(learnable.getName());
            // Only enabled learnables were counted when indexed, so only they are uncounted here.
            // This keeps each count equal to its indexed enabled items.
            if (learnable.isEnabled()) {
                entry.decrement();
                entry.getEntry(learnable.getCategoryId()).decrement();
            }
        }
        this.learnables.remove(learnableId);
    }

    /**
     * Replaces any learnable with the same id and creates a missing module or category, so
     * indexLearnable always finds a ModuleSpec and CategorySpec to wrap.
     */
    public void addLearnable(LearnableSpec learnable) {
        if (this.learnables.get(learnable.getLearnableId()) != null) {
            // Removing first undoes the old counts; without it, a re-added enabled learnable would
            // be counted twice.
            removeLearnable(learnable.getLearnableId());
        }
        this.learnables.put(learnable.getLearnableId(), learnable);
        // The placeholder module uses its id as author and title, is locked and has no levels. Its
        // learnables then sort only by category and name.
        if (this.modules.get(learnable.getModuleId()) == null) {
            this.modules.put(learnable.getModuleId(), new ModuleSpec(learnable.getModuleId(), learnable.getModuleId(), "", learnable.getModuleId(), "", Boolean.valueOf(true), new Vector()));
        }
        if (this.categories.get(learnable.getCategoryId()) == null) {
            this.categories.put(learnable.getCategoryId(), new CategorySpec(learnable.getCategoryId(), "", learnable.getCategoryId()));
        }
        indexLearnable(learnable);
    }

    /**
     * Files the learnable in its module's registry and its category's bucket, creating either on
     * first use, and counts it when enabled. The module is read from modules, so callers must make
     * sure it exists, as addLearnable does and as internalize does by loading modules first.
     */
    private void indexLearnable(LearnableSpec learnable) {
        EntryRegistry registry = this.progress.get(learnable.getModuleId());
        if (registry == null) {
            registry = new EntryRegistry(this.modules.get(learnable.getModuleId()));
            this.progress.put(learnable.getModuleId(), registry);
        }
        CategoryBucket bucket = null;
        if (registry.hasEntry(learnable.getCategoryId())) {
            bucket = registry.getEntry(learnable.getCategoryId());
        } else {
            bucket = new CategoryBucket(this.categories.get(learnable.getCategoryId()));
            registry.register(bucket);
        }
        bucket.addItem(learnable);
        if (learnable.isEnabled()) {
            registry.increment();
            bucket.increment();
        }
    }

    public ModuleSpec getModule(String moduleId) {
        return this.modules.get(moduleId);
    }

    public CategorySpec getCategory(String categoryId) {
        return this.categories.get(categoryId);
    }

    public LearnableSpec getLearnable(String learnableId) {
        return this.learnables.get(learnableId);
    }

    /**
     * Collects categories holding at least one learnable whose module and level moduleLevels
     * accepts. A category met several times is stored once, and the order follows the learnables
     * map, not the categories map.
     */
    public LinkedHashMap<String, CategorySpec> getCategories(ModuleLevelSet moduleLevels) {
        LinkedHashMap cats = new LinkedHashMap();
        for (String it : this.learnables.keySet()) {
            LearnableSpec c = this.learnables.get(it);
            if (moduleLevels.hasLevel(c.getModuleId(), c.getLevel())) {
                cats.put(c.getCategoryId(), this.categories.get(c.getCategoryId()));
            }
        }
        return cats;
    }

    /**
     * Returns the live map, so changes by the caller alter this set.
     */
    public LinkedHashMap<String, ModuleSpec> getModules() {
        return this.modules;
    }

    /**
     * Gathers, for each module named by moduleLevels and each given category, the indexed
     * learnables whose level that module lists. It then sorts them by module order, level order
     * within the module, category order and name.
     */
    public Vector<LearnableSpec> getLearnables(ModuleLevelSet moduleLevels, Vector<String> categories) {
        Vector ids = new Vector();
        for (String moduleId : moduleLevels.getModuleNames()) {
            Vector levels = moduleLevels.getLevels(moduleId);
            for (String categoryId : categories) {
                try {
                    // A module without a registry or a category without a bucket makes this chain
                    // throw NullPointerException, which is caught below so that pair is skipped.
                    for (LearnableSpec learnable : this.progress.get(moduleId).getEntry(categoryId).getItems().values()) {
                        if (levels.contains(learnable.getLevel())) {
                            ids.add(learnable);
                        }
                    }
                } catch (NullPointerException e) {
                    // module or category has no indexed learnables
                }
            }
        }
        Collections.sort(ids, new Comparator() {
            @Override
            public int compare(Object one, Object two) {
                return compareLearnables((LearnableSpec) one, (LearnableSpec) two);
            }

            public int compareLearnables(LearnableSpec one, LearnableSpec two) {
                if ((one == null) || (two == null)) {
                    throw new NullPointerException("An argument is null and cannot be compared");
                }
                int order = 1;
                // Learnables in different modules compare by their module's position in the
                // modules map; learnables in the same module compare by level, then category, then
                // name.
                if (!one.moduleId.equals(two.moduleId)) {
                    order = compareByOrder(one.getModuleId(), two.getModuleId(), ModuleSet.this.modules.keySet());
                } else {
                    Vector levels = ModuleSet.this.getModule(one.getModuleId()).getLevels();
                    int firstIdx = levels.indexOf(one.getLevel());
                    int secondIdx = levels.indexOf(two.getLevel());
                    if (firstIdx != secondIdx) {
                        // Listed levels sort before unlisted ones. With module levels [x, y], a
                        // learnable at y (index 1) against one at an unlisted level (index -1)
                        // gives -1, so the y learnable comes first.
                        if ((firstIdx == -1) || (secondIdx == -1)) {
                            order = firstIdx != -1 ? -1 : 1;
                        } else {
                            order = firstIdx < secondIdx ? -1 : 1;
                        }
                    } else if (!one.getCategoryId().equals(two.getCategoryId())) {
                        order = compareByOrder(one.getCategoryId(), two.getCategoryId(), ModuleSet.this.categories.keySet());
                    } else {
                        order = one.getName().compareTo(two.getName());
                    }
                }
                return order;
            }

            // Ranks ids by position in the key set, which is copied into a list on each call. An
            // id missing from the set throws NullPointerException, which reaches the caller of
            // getLearnables through Collections.sort. Both call sites pass distinct ids, so the
            // positions differ.
            private int compareByOrder(String first, String second, Set<String> list) {
                int order = -1;
                List l = new LinkedList(list);
                int firstIdx = l.indexOf(first);
                int secondIdx = l.indexOf(second);
                if ((firstIdx == -1) || (secondIdx == -1)) {
                    throw new NullPointerException("Unable To Compare: Elements are not in list");
                }
                if (firstIdx >= secondIdx) {
                    order = 1;
                }
                return order;
            }
        });
        return ids;
    }

    /**
     * Writes the shape the key-reading constructor reads: modules through their toJson, categories
     * through toMap, and learnables keyed by id. A failure is printed and the partly filled result
     * is returned.
     */
    public c_2 toJson() {
        c_2 json = new c_2();
        try {
            json.a("version", this.version);
            Iterator moduleIds = this.modules.keySet().iterator();
            a_2 mods = new a_2();
            while (moduleIds.hasNext()) {
                String id = (String) moduleIds.next();
                mods.a(this.modules.get(id).toJson());
            }
            json.a("modules", mods);
            Iterator categoryIds = this.categories.keySet().iterator();
            a_2 cats = new a_2();
            while (categoryIds.hasNext()) {
                String id = (String) categoryIds.next();
                cats.a(this.categories.get(id).toMap());
            }
            json.a("categories", cats);
            Iterator learnableIds = this.learnables.keySet().iterator();
            c_2 items = new c_2();
            while (learnableIds.hasNext()) {
                String id = (String) learnableIds.next();
                items.a(id, this.learnables.get(id).toMap());
            }
            json.a("learnables", items);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void externalize(DataOutputStream output)

            throws IOException {
        // Modules and categories are written as arrays of their values in insertion order;
        // internalize keys them by id again, keeping that order.
        Util.writeUTF(this.version, output);
        Util.writeObject(toArray(this.modules), output);
        Util.writeObject(toArray(this.categories), output);
        Util.writeObject(this.learnables, output);
    }

    /**
     * Copies the map's values, in iteration order, into an array of the map's size; the keys are
     * dropped.
     */
    private Object[] toArray(LinkedHashMap o) {
        Set set = o.entrySet();
        Iterator itr = set.iterator();

        int idx = 0;
        Object[] result = new Object[set.size()];
        while (itr.hasNext()) {
            Map.Entry e = (Map.Entry) itr.next();
            result[(idx++)] = e.getValue();
        }
        return result;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void internalize(int version, DataInputStream input)

            throws IOException {
        // Reads in the order externalize writes: version, modules, categories, learnables. The
        // version argument is not used.
        this.version = Util.readUTF(input);

        LinkedHashMap moduleMap = new LinkedHashMap();
        Object[] moduleData = (Object[]) Util.readObject(input);
        for (int j = 0; j < moduleData.length; j++) {
            ModuleSpec ms = (ModuleSpec) moduleData[j];
            moduleMap.put(ms.getModuleId(), ms);
        }
        this.modules = moduleMap;

        LinkedHashMap categoryMap = new LinkedHashMap();
        Object[] categoryData = (Object[]) Util.readObject(input);
        for (int j = 0; j < categoryData.length; j++) {
            CategorySpec cs = (CategorySpec) categoryData[j];
            categoryMap.put(cs.getCategoryId(), cs);
        }
        this.categories = categoryMap;

        this.learnables = ((HashMap) Util.readObject(input));
        // Must come after modules load, since indexing wraps each learnable's ModuleSpec in a new
        // registry.
        rebuildProgress();
    }

    /**
     * Indexes every loaded learnable and counts the enabled ones, creating the map first when it
     * is absent.
     */
    private void rebuildProgress() {
        if (this.progress == null) {
            this.progress = new HashMap();
        }
        for (String learnableId : this.learnables.keySet()) {
            indexLearnable(this.learnables.get(learnableId));
        }
    }

    @Override
    public String getObjectId() {
        return "ca.obrevo.sellevia.ModuleSet";
    }

    /**
     * Marks local learnables completed against restoreSet. One missing there or failing matches is
     * marked and makes the result true; a matching one is marked only when it is enabled in
     * restoreSet. Nothing is marked incomplete. Example: local ids p and q, with restoreSet
     * holding a matching enabled p and no q: both end enabled and true is returned. A null
     * restoreSet returns false.
     */
    public boolean mergeFrom(ModuleSet restoreSet) {
        boolean modified = false;
        if (restoreSet != null) {
            for (String id : this.learnables.keySet()) {
                LearnableSpec local = this.learnables.get(id);
                LearnableSpec restore = restoreSet.getLearnable(id);
                if ((restore == null) || (!restore.matches(local))) {
                    modified = true;
                    markCompleted(local);
                } else if (restore.isEnabled()) {
                    markCompleted(local);
                }
            }
        }
        return modified;
    }

    /**
     * Acts only on a disabled learnable, so repeated calls count it once. Its module and category
     * must already be indexed in progress.
     */
    private void markCompleted(LearnableSpec learnable) {
        if ((learnable != null) && (!learnable.isEnabled())) {
            EntryRegistry reg = this.progress.get(learnable.getModuleId());
            reg.increment();
            reg.getEntry(learnable.getCategoryId()).increment();

            learnable.setEnabled(true);
        }
    }

    /**
     * Mirrors markCompleted: only an enabled learnable is uncounted and disabled, so repeated
     * calls uncount it once.
     */
    public void markIncomplete(LearnableSpec learnable) {
        if ((learnable != null) && (learnable.isEnabled())) {
            EntryRegistry reg = this.progress.get(learnable.getModuleId());
            reg.decrement();
            reg.getEntry(learnable.getCategoryId()).decrement();

            learnable.setEnabled(false);
        }
    }

    /**
     * Gives the module registry's count, or 0 for a null name or a module that is not indexed.
     */
    public int getCompletedCount(String moduleName) {
        if (moduleName == null) {
            return 0;
        }
        EntryRegistry module = this.progress.get(moduleName);
        return module == null ? 0 : module.getCount();
    }

    /**
     * Gives the same count for one category within a module; a null argument or a missing registry
     * or bucket gives 0.
     */
    public int countUpdates(String category, String moduleName) {
        if ((moduleName == null) || (category == null)) {
            return 0;
        }
        EntryRegistry module = this.progress.get(moduleName);
        if (module == null) {
            return 0;
        }
        CategoryBucket cat = module.getEntry(category);
        return cat == null ? 0 : cat.getCount();
    }

    /**
     * Sums the module registries' counts, so each counted learnable adds once.
     */
    public int getTotalCount() {
        int c = 0;
        for (String moduleName : this.progress.keySet()) {
            c += this.progress.get(moduleName).getCount();
        }
        return c;
    }

    /**
     * Returns the names of enabled learnables in learnables-map order; equal names appear more
     * than once.
     */
    public String[] getUpdatedItems() {
        Vector list = new Vector();
        for (String id : this.learnables.keySet()) {
            if (this.learnables.get(id).isEnabled()) {
                list.add(this.learnables.get(id).getName());
            }
        }
        return (String[]) list.toArray(new String[0]);
    }
}
