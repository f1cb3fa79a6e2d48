/*
 * Holds header name/value pairs in two parallel lists that share indices. Adding a name that is
 * already present removes the old pair first, so each name appears once and moves to the end.
 */
package portal;

import java.util.ArrayList;

public class HttpHeaders {
    private ArrayList names;
    private ArrayList values;


    public HttpHeaders() {
        names = new ArrayList();
        values = new ArrayList();
    }


    public int addHeader(String name, String value) {
        Log.logAt("Adding header " + name + "=" + value, 400);
        if (names.contains(name)) {
            removeHeader(name);
        }

        names.add(name);
        values.add(value);
        // The return value is the new count, not the index: the first header returns 1, and its
        // index is 0.
        return values.size();
    }


    public String getName(int index) {
        return (String) names.get(index);
    }


    public String getValue(int index) {
        return (String) values.get(index);
    }


    public int size() {
        return values.size();
    }


    /**
     * Removes the first match only; an absent name is ignored.
     */
    public void removeHeader(String name) {
        int index = names.indexOf(name);
        if (index > -1) {
            names.remove(index);
            values.remove(index);
        }
    }
}
