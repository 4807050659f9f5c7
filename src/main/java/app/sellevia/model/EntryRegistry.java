/*
 * Keeps a ModuleSpec owner's CategoryBucket entries, looked up by category id, along with a
 * separate counter that can be raised and lowered but never drops below zero.
 */
package app.sellevia.model;

import java.util.HashMap;

public class EntryRegistry {
    private int count = 0;
    ModuleSpec owner;
    HashMap<String,CategoryBucket> entries;
    public EntryRegistry(ModuleSpec owner) {
        this.owner = owner;
        entries = new HashMap<String, CategoryBucket>();
    }
    public int getCount() {
        return count;
    }
    public void increment() {
        count++;
    }
    /**
     * A decrement at zero leaves the count at zero.
     */
    public void decrement() {
        count--;
        if (count<0) {
            count=0;
        }
    }
    /**
     * An entry whose category id is already present replaces the earlier one.
     */
    public void register(CategoryBucket  entry) {
        entries.put(entry.getCategory().getCategoryId(),entry);
    }

    public boolean hasEntry(String categoryId) {
        return entries.containsKey(categoryId);
    }

    public CategoryBucket getEntry(String categoryId) {
        return entries.get(categoryId);
    }
}
