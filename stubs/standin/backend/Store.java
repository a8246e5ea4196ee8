package standin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/**
 * The stand-in's state for one run: named tables of records (LinkedHashMap), each with an
 * auto-numbered id field (table "team" -> "team_id" unless another name is given).
 * Values compare as text, so a posted "3" finds a stored 3.
 */
public final class Store {

    private final Map<String, Table> tables = new LinkedHashMap<>();

    /** The table of that name, its id field named name + "_id". */
    public synchronized Table table(String name) {
        return table(name, name + "_id");
    }

    public synchronized Table table(String name, String idField) {
        Table t = tables.get(name);
        if (t == null) {
            t = new Table(idField);
            tables.put(name, t);
        }
        return t;
    }

    /** Makes those tables (id field name + "_id") number their records from one sequence, so no two share an id. */
    public synchronized void oneSequence(String... names) {
        AtomicInteger next = new AtomicInteger(1);
        for (String name : names) {
            next.set(Math.max(next.get(), table(name).nextId.get()));
        }
        for (String name : names) {
            table(name).nextId = next;
        }
    }

    /** A record from field/value pairs: rec("team_id", 3, "team_name", "x"). */
    public static Map<String, Object> rec(Object... pairs) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            r.put(String.valueOf(pairs[i]), pairs[i + 1]);
        }
        return r;
    }

    /** Text form used for comparing: integral numbers without ".0", null as "". */
    public static String text(Object v) {
        if (v == null) {
            return "";
        }
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d)) {
                return String.valueOf((long) d);
            }
        }
        return String.valueOf(v);
    }

    public static boolean same(Object a, Object b) {
        return text(a).equals(text(b));
    }

    /** An int from a stored or posted value; 0 when it is none. */
    public static int num(Object v) {
        try {
            return (int) Double.parseDouble(text(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static final class Table {

        public final String idField;
        private final Map<Integer, Map<String, Object>> rows = new LinkedHashMap<>();
        private AtomicInteger nextId = new AtomicInteger(1);

        Table(String idField) {
            this.idField = idField;
        }

        /** Stores the record under a new id (put into its id field) and returns it. */
        public synchronized Map<String, Object> insert(Map<String, Object> rec) {
            int id = nextId.getAndIncrement();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put(idField, id);
            for (Map.Entry<String, Object> e : rec.entrySet()) {
                if (!e.getKey().equals(idField)) {
                    row.put(e.getKey(), e.getValue());
                }
            }
            rows.put(id, row);
            return row;
        }

        /** The record with that id, or null. */
        public synchronized Map<String, Object> get(Object id) {
            return rows.get(num(id));
        }

        public synchronized List<Map<String, Object>> all() {
            return new ArrayList<>(rows.values());
        }

        /** Records whose fields equal the given values: where("team_id", 3, "state", 0). */
        public synchronized List<Map<String, Object>> where(final Object... pairs) {
            return find(new Predicate<Map<String, Object>>() {
                @Override
                public boolean test(Map<String, Object> row) {
                    for (int i = 0; i + 1 < pairs.length; i += 2) {
                        if (!same(row.get(String.valueOf(pairs[i])), pairs[i + 1])) {
                            return false;
                        }
                    }
                    return true;
                }
            });
        }

        /** The first record matching where(pairs), or null. */
        public synchronized Map<String, Object> first(Object... pairs) {
            List<Map<String, Object>> l = where(pairs);
            return l.isEmpty() ? null : l.get(0);
        }

        public synchronized List<Map<String, Object>> find(Predicate<Map<String, Object>> test) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : rows.values()) {
                if (test.test(row)) {
                    out.add(row);
                }
            }
            return out;
        }

        /** Puts the changes into the record with that id; returns it, or null when there is none. */
        public synchronized Map<String, Object> update(Object id, Map<String, Object> changes) {
            Map<String, Object> row = rows.get(num(id));
            if (row != null) {
                for (Map.Entry<String, Object> e : changes.entrySet()) {
                    if (!e.getKey().equals(idField)) {
                        row.put(e.getKey(), e.getValue());
                    }
                }
            }
            return row;
        }

        /** Removes the record with that id; false when there was none. */
        public synchronized boolean delete(Object id) {
            return rows.remove(num(id)) != null;
        }
    }
}
