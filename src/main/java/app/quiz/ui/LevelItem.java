package app.quiz.ui;

/**
 * One row of the level list: a level of 15 questions, how many of them are guessed, and how many
 * more guessed questions open it (0 when it is open).
 */
public class LevelItem {

    public int levelNumber;
    public int questionCount;
    public int guessedCount;
    public int pointsToUnlock;

    /**
     * Stores values as given; no check ties guessedCount to questionCount or keeps pointsToUnlock
     * non-negative.
     */
    public LevelItem(int levelNumber, int questionCount, int guessedCount, int pointsToUnlock) {
        this.levelNumber = levelNumber;
        this.questionCount = questionCount;
        this.guessedCount = guessedCount;
        this.pointsToUnlock = pointsToUnlock;
    }
}
