/* Stand-in for the ExoPlayerExtra library class, written for this project: the app names it and calls nothing of it. */
package com.zenrezo.ledmusic;

public class exoplayerextra {
}
