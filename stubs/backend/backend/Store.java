/*
 * Part of the stand-in for the app's backend (see Backend): the in-memory records of one kind (members, files,
 * posts, ...). Each record is a map of its JSON fields; add() gives it the next "oid".
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    private final Map<Long, Map<String, Object>> rows = new LinkedHashMap<>();
    private long next = 1;

    /** Stores the record under a new oid (also put into the record) and returns it. */
    public synchronized Map<String, Object> add(Map<String, Object> row) {
        row.put("oid", next);
        rows.put(next++, row);
        return row;
    }

    public synchronized Map<String, Object> get(long oid) {
        return rows.get(oid);
    }

    public synchronized void remove(long oid) {
        rows.remove(oid);
    }

    /** Moves the record to the end, so that it lists as the newest. */
    public synchronized void renew(long oid) {
        Map<String, Object> row = rows.remove(oid);
        if (row != null) rows.put(oid, row);
    }

    /** The records that match, newest first. */
    public synchronized List<Map<String, Object>> find(Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows.values()) if (p.test(row)) out.add(row);
        Collections.reverse(out);
        return out;
    }

    /** The first record whose field equals value, or null. */
    public synchronized Map<String, Object> first(String field, Object value) {
        for (Map<String, Object> row : rows.values()) if (value != null && value.equals(row.get(field))) return row;
        return null;
    }
}
