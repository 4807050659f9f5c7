/*
 * Groups items under one category, keyed by each item's name, alongside a counter kept separately
 * from the item map.
 */
package app.sellevia.model;

import java.io.Serializable;
import java.util.HashMap;

public class CategoryBucket implements Serializable {
    private int count = 0;
    CategorySpec category;
    HashMap<String, LearnableSpec> items;

    public CategoryBucket(CategorySpec category) {
        this.category = category;
        items = new HashMap<String, LearnableSpec>();
    }

    public int getCount() {
        return count;
    }

    public void increment() {
        count += 1;
    }

    public void decrement() {
        // Decrementing at zero leaves the counter at zero, so it never goes negative.
        count -= 1;
        if (count < 0) {
            count = 0;
        }
    }

    public void addItem(LearnableSpec item) {
        // An item with the same name replaces the earlier one.
        items.put(item.getName(), item);
    }

    public CategorySpec getCategory() {
        return category;
    }

    public HashMap<String, LearnableSpec> getItems() {
        return items;
    }

    public void removeItem(String itemID) {
        items.remove(itemID);
    }
}
