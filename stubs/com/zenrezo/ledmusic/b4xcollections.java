/* Stand-in for the B4XCollections library class, written for this project: the app names it and calls nothing of it. */
package com.zenrezo.ledmusic;

public class b4xcollections {
}
