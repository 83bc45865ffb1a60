/*
 * Keeps the stored push categories in an Ada ObjectSet and merges server data into it. The update
 * methods match incoming items by id through getCategoryById, which scans only entries already
 * held in memory, so callers load the set first if stored rows must match. Matched entries change
 * in place through modificar, unknown ones are added, and save then writes the batch. The read
 * helpers reload with DEFAULT_ORDER before answering, and every save or load failure is printed
 * and swallowed.
 */
package com.alletia.spushnotifications.db;

import com.mobandme.ada.ObjectContext;
import com.mobandme.ada.ObjectSet;
import com.mobandme.ada.exceptions.AdaFrameworkException;
import com.alletia.spushnotifications.model.SModPushCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoriesObjectSet extends ObjectSet<SModPushCategory> {

    /**
     * Package-private, so sets are created from inside the db package.
     */
    CategoriesObjectSet(ObjectContext objectContext) throws AdaFrameworkException {
        super(SModPushCategory.class, objectContext);
    }

    public void updateWithCategories(List<SModPushCategory> categories) {
        for (SModPushCategory nuevaCategory : categories) {
            // Linear scan per incoming item; null means no held entry has that id, so the item is
            // added.
            SModPushCategory categoryExistente = getCategoryById(nuevaCategory.getId());
            if (categoryExistente != null) {
                categoryExistente.modificar(nuevaCategory);
            }
            else {
                add(nuevaCategory);
            }
        }
        try {
            save();
        } catch (AdaFrameworkException e) {
            e.printStackTrace();
        }
    }

    private SModPushCategory getCategoryById(int id) {
        // Returns the first held entry with the id, or null when none matches.
        for (SModPushCategory category : this) {
            if (category.getId() == id) {
                return category;
            }
        }
        return null;
    }

    public void saveNewCategory(SModPushCategory category) {
        add(category);
        try {
            save();
        } catch (AdaFrameworkException e) {
            e.printStackTrace();
        }
    }

    public void updateCategory(SModPushCategory category) {
        SModPushCategory categoryExistente = getCategoryById(category.getId());
        if (categoryExistente != null) {
            categoryExistente.modificar(category);
        } else {
            add(category);
        }
        try {
            save();
        } catch (AdaFrameworkException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<SModPushCategory> getAllCategoriesFromBDD() {
        ArrayList<SModPushCategory> result = new ArrayList<SModPushCategory>();
        try {
            fill(SModPushCategory.DEFAULT_ORDER);
        } catch (AdaFrameworkException e) {
            e.printStackTrace();
        }
        // Copies into a new list, so callers can change it without altering the set; if fill
        // failed, the result is whatever the set held before.
        result.addAll(this);
        return result;
    }

    public void deleteAllCategories() {
        try {
            fill(SModPushCategory.DEFAULT_ORDER);
            for (int i = 0; i < size(); i++) {
                // status 3 marks the entity for deletion on save
                get(i).setStatus(3);
            }
            save();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public int getFirstCategoryId() {
        // -1 stands for both an empty table and a failed read.
        int id = -1;
        try {
            fill(SModPushCategory.DEFAULT_ORDER);
            if (size() > 0) {
                // Index 0 is the first category in DEFAULT_ORDER: with titles "Alerts" and "News",
                // this is the id of "Alerts".
                id = get(0).getId();
            }
        } catch (Exception e) {
            // keep -1 when the categories can't be read
        }
        return id;
    }
}
