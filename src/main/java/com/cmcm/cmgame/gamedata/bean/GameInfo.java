/*
 * Game record whose fields are read-only except lastPlayTime, which callers set.
 */
package com.cmcm.cmgame.gamedata.bean;

import java.util.ArrayList;
import java.util.List;

/** One game of the game platform, as its server sends it. */
public class GameInfo {
    private String gameId;
    private String name;
    private String iconUrlSquare;
    private String slogan;
    private String h5Url;
    private List<String> typeTagList;
    private long lastPlayTime;

    public String getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrlSquare() {
        return iconUrlSquare;
    }

    public String getSlogan() {
        return slogan;
    }

    /** The address of the game's H5 page. */
    public String getH5Url() {
        return h5Url;
    }

    /** Never null. */
    public List<String> getTypeTagList() {
        // Created on first call, so callers can iterate without a null check, and items added to
        // the returned list are kept.
        if (typeTagList == null) {
            typeTagList = new ArrayList<>();
        }
        return typeTagList;
    }

    public long getLastPlayTime() {
        return lastPlayTime;
    }

    /**
     * The only setter, so the play time on a record can be updated after it is loaded.
     */
    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }
}
