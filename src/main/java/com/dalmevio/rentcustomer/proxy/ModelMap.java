/*
 * Holds values under typed string or integer keys for one-time retrieval. List values go into a
 * nested map stored under the plain String "list", all other values sit in the top-level map, and
 * every get or getList removes what it returns. The String and int overloads wrap the key in a new
 * GString or GInteger, which finds existing entries because those wrappers compare by value.
 */
package com.dalmevio.rentcustomer.proxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelMap {
    /**
     * This is a plain String key, so it never equals a GString("list") key, whose equals requires
     * the same class.
     */
    private static String LIST_KEY = "list";

    private Map map = new HashMap();

    /**
     * Example: put("items", someList) stores the list only in the nested map, so get("items")
     * returns null, while getList("items") returns the list once and a second call returns null.
     */
    public <T> void put(GString<T> key, Object v) {
        if (v instanceof List) {
            Object o = map.get(LIST_KEY);
            Map list;
            if (o == null) {
                list = new HashMap();
                map.put(LIST_KEY, list);
                list.put(key, v);
            } else {
                list = (Map) o;
                list.put(key, v);
            }
        } else {
            map.put(key, v);
        }

    }

    public <T> void put(GInteger<T> key, Object v) {
        if (v instanceof List) {
            Object o = map.get(LIST_KEY);
            Map list;
            if (o == null) {
                list = new HashMap();
                map.put(LIST_KEY, list);
                list.put(key, v);
            } else {
                list = (Map) o;
                list.put(key, v);
            }
        } else {
            map.put(key, v);
        }
    }

    /**
     * Removes the entry, so a second get with the same key returns null.
     */
    public <T> T get(GInteger<T> key) {
        return (T) map.remove(key);
    }

    /**
     * Returns null both when no list was ever stored and when this key has none.
     */
    public <T> List<T> getList(GInteger<T> key) {
        Object o = map.get(LIST_KEY);
        if (o == null) {
            return null;
        } else {
            Map list = (Map) o;
            return (List<T>) list.remove(key);
        }
    }

    public <T> List<T> getList(GString<T> key) {
        Object o = map.get(LIST_KEY);
        if (o == null) {
            return null;
        } else {
            Map list = (Map) o;
            return (List<T>) list.remove(key);
        }
    }

    public <T> T get(GString<T> key) {
        return (T) map.remove(key);
    }

    public <T> void put(String key, Object v) {
        put(new GString<T>(key), v);
    }

    public <T> void put(int key, Object v) {
        put(new GInteger<T>(key), v);
    }

    public <T> List<T> getList(String key) {
        return getList(new GString<T>(key));
    }

    public <T> T get(String key) {
        return get(new GString<T>(key));
    }

    public <T> List<T> getList(int key) {
        return getList(new GInteger<T>(key));
    }

    public <T> T get(int key) {
        return get(new GInteger<T>(key));
    }


    /**
     * Also drops the nested list map, since it is one entry of the top-level map.
     */
    public void clear() {
        map.clear();
    }

    /**
     * 泛型表达式
     *
     * @param <E1>
     */
    public static class GInteger<E1> {
        private int value;

        public GInteger(Integer value) {
            this.value = value;
        }

        /**
         * Example: value 4 hashes to 31 + 4 = 35; equal values give equal hashes, matching equals.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + value;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // The class check stops a GInteger from ever matching a GString or any other type, so
            // integer and string keys never collide.
            if (getClass() != obj.getClass()) {
                return false;
            }
            GInteger<?> other = (GInteger<?>) obj;
            if (value != other.value) {
                return false;
            }
            return true;
        }
    }

    public static class GString<E2> {
        private String value;

        public GString(String value) {
            this.value = value;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // A null value hashes to 31, and two null-valued keys are equal.
            result = prime * result + ((value == null) ? 0 : value.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            GString<?> other = (GString<?>) obj;
            if (value == null) {
                if (other.value != null) {
                    return false;
                }
            } else if (!value.equals(other.value)) {
                return false;
            }
            return true;
        }
    }

}
