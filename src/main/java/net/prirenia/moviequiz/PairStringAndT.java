/*
 * Holds a string and a value of any type, both set once in the constructor; getSecondClass throws
 * when the value is null.
 */
package net.prirenia.moviequiz;

public class PairStringAndT<T> {
    private String first;
    private T second;

    public PairStringAndT(String first, T second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public T getSecond() {
        return second;
    }

    public Class<? extends Object> getSecondClass() {
        return second.getClass();
    }

}
