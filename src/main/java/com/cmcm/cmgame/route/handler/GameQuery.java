/*
 * Bundles a game lookup request: the UriHandler that asked, the most games wanted and the id. All
 * three are fixed at construction and only read afterwards.
 */
package com.cmcm.cmgame.route.handler;

import game.sdk.core.route.UriHandler;

/** A lookup of games by id: who asks, how many games at most, and the id. */
public class GameQuery {
    private final UriHandler requester;
    private final int count;
    private final String gameId;

    public GameQuery(UriHandler requester, int count, String gameId) {
        this.requester = requester;
        this.count = count;
        this.gameId = gameId;
    }

    public UriHandler getRequester() {
        return requester;
    }

    public int getCount() {
        return count;
    }

    public String getGameId() {
        return gameId;
    }
}
