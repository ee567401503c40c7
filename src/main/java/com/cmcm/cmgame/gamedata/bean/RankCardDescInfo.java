/*
 * Holds a ranking cube's title and its game ids in order as plain fields, read through getters
 * only, with no setters.
 */
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/** The description of a ranking cube: its title and the game ids in rank order. */
public class RankCardDescInfo {
    private String title;
    private List<String> data;

    public String getTitle() {
        return title;
    }

    public List<String> getData() {
        return data;
    }
}
