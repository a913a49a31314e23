// Stand-in for the engine's secured SharedPreferences wrapper (the obfuscated build's org.andengine.f.h.a_2):
// it keeps the key it is given and passes every value through unchanged to the backing preferences (no cipher).
package org.andengine.f.h;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class a_2 implements SharedPreferences {
    private final SharedPreferences a;
    final String b;

    public a_2(final SharedPreferences backing, final String key) {
        this.a = backing;
        this.b = key;
    }

    @Override public Map<String, ?> getAll() { return a.getAll(); }
    @Override public String getString(String k, String d) { return a.getString(k, d); }
    @Override public Set<String> getStringSet(String k, Set<String> d) { return a.getStringSet(k, d); }
    @Override public int getInt(String k, int d) { return a.getInt(k, d); }
    @Override public long getLong(String k, long d) { return a.getLong(k, d); }
    @Override public float getFloat(String k, float d) { return a.getFloat(k, d); }
    @Override public boolean getBoolean(String k, boolean d) { return a.getBoolean(k, d); }
    @Override public boolean contains(String k) { return a.contains(k); }
    @Override public Editor edit() { return a.edit(); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { a.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { a.unregisterOnSharedPreferenceChangeListener(l); }
}
