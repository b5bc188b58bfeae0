package com.zenrezo.ledmusic;

/**
 * The push message service module. The app names it and calls nothing of it.
 */
public class firebasemessaging {
}
