/*
 * Holds three constant arrays: database file names, pack names and purchase product ids. As
 * interface fields they are implicitly public static final, so any implementing class can use them
 * unqualified. Only the references are final; array elements can still be reassigned.
 */
package app.quiz.ui;

public interface QuizListener {
    /**
     * 23 file names. They do not follow a contiguous numeric sequence, so names cannot be built
     * from a level or pack number.
     */
    String[] fileNames = {"films000.db","films9.db", "films10.db",
            "films11.db", "films12.db", "films14.db",
            "films15.db", "films16.db", "films17.db",
            "films18.db", "films19.db", "films20.db",
            "films21.db", "films22.db","films23.db",
            "films24.db","films25.db","films26.db","films27.db","films28.db",
            "films29.db","films30.db","films31.db"};

    /**
     * 34 entries, Pack1 to Pack34. This is more than the 23 in each of the other two arrays, so an
     * index valid here can be out of range there.
     */
    String[] packNames = new String[] {"Pack1", "Pack2", "Pack3", "Pack4", "Pack5", "Pack6", "Pack7",
            "Pack8", "Pack9", "Pack10", "Pack11", "Pack12", "Pack13", "Pack14", "Pack15",
            "Pack16", "Pack17", "Pack18", "Pack19", "Pack20", "Pack21", "Pack22", "Pack23",
            "Pack24", "Pack25", "Pack26", "Pack27", "Pack28", "Pack29", "Pack30", "Pack31",
            "Pack32", "Pack33", "Pack34"};

    /**
     * 23 ids numbered 1 to 23, so index i holds the id ending in i + 1.
     */
    String[] productIds = {
            "moviequizuseropenpack1",
            "moviequizuseropenpack2",
            "moviequizuseropenpack3",
            "moviequizuseropenpack4",
            "moviequizuseropenpack5",
            "moviequizuseropenpack6",
            "moviequizuseropenpack7",
            "moviequizuseropenpack8",
            "moviequizuseropenpack9",
            "moviequizuseropenpack10",
            "moviequizuseropenpack11",
            "moviequizuseropenpack12",
            "moviequizuseropenpack13",
            "moviequizuseropenpack14",
            "moviequizuseropenpack15",
            "moviequizuseropenpack16",
            "moviequizuseropenpack17",
            "moviequizuseropenpack18",
            "moviequizuseropenpack19",
            "moviequizuseropenpack20",
            "moviequizuseropenpack21",
            "moviequizuseropenpack22",
            "moviequizuseropenpack23"
    };

}
