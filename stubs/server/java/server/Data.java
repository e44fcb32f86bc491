// Stand-in for the app's back end (part of BackendServer): its data as live tables of text rows,
// loaded from the seed file; tests may read and change them.
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Data {

    private final Map<String, List<Map<String, String>>> tables;

    private Data(Map<String, List<Map<String, String>>> tables) {
        this.tables = tables;
    }

    /** Loads a fresh copy of /server/seed.json from the class path. */
    public static Data load() {
        try (Reader in = new InputStreamReader(Data.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, String>>> t = new Gson().fromJson(in,
                    new TypeToken<LinkedHashMap<String, ArrayList<LinkedHashMap<String, String>>>>() {
                    }.getType());
            return new Data(t);
        } catch (Exception e) {
            throw new IllegalStateException("seed data not readable", e);
        }
    }

    /** The rows of a table (cities, areas, regions, metro, premises, properties, houses, agents,
     *  news, logs, rates, publish, orders, config, version); a missing table is created empty. */
    public List<Map<String, String>> table(String name) {
        List<Map<String, String>> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    public Map<String, String> config() {
        return table("config").get(0);
    }

    /** The version row: version_code, version_no, version_down, version_update_desc, version_force_update. */
    public Map<String, String> version() {
        return table("version").get(0);
    }

    public Map<String, String> row(String table, String key, String value) {
        for (Map<String, String> r : table(table)) {
            if (value != null && value.equals(r.get(key))) {
                return r;
            }
        }
        return null;
    }

    public List<Map<String, String>> rows(String table, String key, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : table(table)) {
            if (value != null && value.equals(r.get(key))) {
                out.add(r);
            }
        }
        return out;
    }
}
