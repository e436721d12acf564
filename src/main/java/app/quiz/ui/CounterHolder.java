/*
 * Wraps one mutable int, starting at zero, in an object that can be passed around.
 */
package app.quiz.ui;

public class CounterHolder {

    public int value = 0;
}
