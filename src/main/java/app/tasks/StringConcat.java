/*
 * Joins five strings in order into one StringBuilder; a null argument is appended as the text
 * null.
 */
package app.tasks;

public final class StringConcat {

    public static StringBuilder concat(String a, String b, String c, String d, String e){
        return new StringBuilder().append(a)
                .append(b)
                .append(c)
                .append(d)
                .append(e);
    }
}
