/*
 * Kinds of sound effect; COINS accompanies the reward dialog.
 */
package net.prirenia.moviequiz;

enum SoundType {
    CLICK,
    RIGHT,
    WRONG,
    COINS,
    NOTIFICATION
}
