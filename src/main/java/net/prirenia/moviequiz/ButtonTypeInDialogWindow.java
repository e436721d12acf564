/*
 * Lists the button kinds a dialog window can offer for bonus videos.
 */
package net.prirenia.moviequiz;

enum ButtonTypeInDialogWindow {
    WATCH_ADS_VIDEO_AGAIN, DOUBLE_YOUR_BONUS, TRIPLE_YOUR_BONUS
}
