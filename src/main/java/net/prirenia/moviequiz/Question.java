/*
 * Holds one quiz question's id, its number and whether the player has already guessed it, all
 * fixed at construction.
 */
package net.prirenia.moviequiz;

public class Question {

    private int id;
    private int number;
    private boolean isAlreadyGuessed;

    public Question(int id, int number, boolean isAlreadyGuessed) {
        this.id = id;
        this.number = number;
        this.isAlreadyGuessed = isAlreadyGuessed;
    }

    public int getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public boolean isAlreadyGuessed() {
        return isAlreadyGuessed;
    }
}
