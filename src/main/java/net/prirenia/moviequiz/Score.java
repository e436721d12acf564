/*
 * Tracks a quiz score as one running integer that the answer methods add to or subtract from, each
 * returning the applied change as text for display.
 */
package net.prirenia.moviequiz;

/**
 * Running score; penalties can bring the value below zero.
 * The mode is a QuizUtils.gameVariant: 1 CLASSIC (answer choices), 2 YESNO, 3 ARCADE (picture
 * parts).
 */
public class Score {

    private int value;

    public Score() {
        value = 0;
    }

    public void reset() {
        value = 0;
    }

    public int getValue() {
        return value;
    }

    /**
     * Plain scoring gives 100 in modes 1 and 2 and nothing in any other mode; the text always
     * carries a plus sign, as in "+100" or "+0".
     */
    public String correctAnswer(int mode) {
        int points = 0;
        if (mode == 1 || mode == 2) {
            points = 100;
        }
        value += points;
        return "+" + points;
    }

    /**
     * Arcade scoring counts in mode 3 only and depends on the iterator: 1 gives 100, 2 gives 60, 3
     * gives 40, 4 gives 20, and 0 or any other value gives 0.
     */
    public String correctAnswer(int mode, int iterator) {
        int points = 0;
        if (mode == 3) {
            switch (iterator) {
                case 0:
                    points += 0;
                    break;
                case 1:
                    points += 100;
                    break;
                case 2:
                    points += 60;
                    break;
                case 3:
                    points += 40;
                    break;
                case 4:
                    points += 20;
                    break;
            }
        }
        value += points;
        return "+" + points;
    }

    /**
     * Mode 1 costs 60 and mode 2 costs 80; other modes cost nothing and return "0" without a sign.
     */
    public String wrongAnswer(int mode) {
        int points = 0;
        if (mode == 1) {
            points = -60;
        } else if (mode == 2) {
            points = -80;
        }
        value += points;
        return String.valueOf(points);
    }

    /**
     * The mode 3 penalty depends on the iterator: 0 costs 100, then 1 to 4 cost 20, 30, 40 and 50.
     * A correct answer at 2 followed by a wrong one at 3 leaves 60 - 40 = 20.
     */
    public String wrongAnswer(int mode, int iterator) {
        int points = 0;
        if (mode == 3) {
            switch (iterator) {
                case 0:
                    points += -100;
                    break;
                case 1:
                    points += -20;
                    break;
                case 2:
                    points += -30;
                    break;
                case 3:
                    points += -40;
                    break;
                case 4:
                    points += -50;
                    break;
            }
        }
        value += points;
        return String.valueOf(points);
    }

}
