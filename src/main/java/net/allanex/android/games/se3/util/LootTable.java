package net.allanex.android.games.se3.util;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A collection of game items and the quantities of each that we might have.
 */
public final class LootTable {
    /**
     * Zero quantities are never stored through set, and get reports absent keys as 0.
     */
    private final Map<String, Integer> values = new HashMap<String, Integer>();

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The copy is built by hand because LootTable does not implement Cloneable. The Integer
        // values are immutable, so the copy is independent.
        LootTable copy = new LootTable();

        for (String key : this.values.keySet()) {
            copy.set(key, this.get(key));
        }

        return copy;
    }

    public LootTable() {
    }

    // Loads the table stored as JSON under the given key.
    public LootTable(SharedPreferences p, String key) {
        // A missing key yields "", which load treats as an empty table.
        String json = p.getString(key, "");
        load(json);
    }

    /**
     * Loads data into this instance from a JSON string.
     */
    private void load(String json) {
        // Earlier contents never survive a load. A failure midway leaves the entries read before
        // the failure.
        values.clear();

        if (json != null && !json.trim().equals("")) {
            try {
                JSONObject root = new JSONObject(json);
                String ver = root.getString("version");
                // Only "1.1" is accepted, and any other version throws. A missing version surfaces
                // as a JSONException and is wrapped.
                if (!ver.equals("1.1")) {
                    throw new RuntimeException("Unexpected loot format " + ver);
                }

                JSONObject value = root.getJSONObject("values");
                Iterator<String> itr = value.keys();
                while (itr.hasNext()) {
                    String key = itr.next();
                    int v = value.getInt(key);
                    // Zero values from JSON are stored as given, unlike with set.
                    values.put(key, v);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                throw new RuntimeException("Save data has a syntax error: " + json, e);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                throw new RuntimeException("Save data has an invalid number in it: " + json, e);
            }
        }
    }

    @Override
    public final String toString() {
        try {
            // Inner root key is the string => integer mapping.
            JSONObject valuesJson = new JSONObject();
            for (String key : values.keySet()) {
                valuesJson.put(key, values.get(key));
            }

            // Version-encoded root key and root element.
            JSONObject root = new JSONObject();
            // This must match the only version that load accepts.
            root.put("version", "1.1");
            root.put("values", valuesJson);

            // Return a stringified JSON from the root object.
            return root.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException("Error converting save data to JSON.", e);
        }
    }

    /**
     * Access the quantity of an item in the loot.
     *
     * @param name Name of the item to check.
     * @return How many of the item were found in this loot table.
     */
    public final int get(String name) {
        Integer value = values.get(name);
        return (value == null ? 0 : value);
    }

    /**
     * Change the quantity of an item in the loot table.
     *
     * @param name  Name of the item.
     * @param value Quantity of the item to set. If this is zero, the key is deleted instead.
     */
    public final void set(String name, int value) {
        // A zero deletes the key, so toString omits it. Negative quantities are kept.
        if (value == 0) {
            if (values.containsKey(name)) {
                values.remove(name);
            }
        } else {
            values.put(name, value);
        }
    }
}
