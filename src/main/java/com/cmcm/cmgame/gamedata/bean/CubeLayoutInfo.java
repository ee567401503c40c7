/*
 * Data for one home-tab cube, with getters only; desc stays raw JSON for the matching view type to
 * read.
 */
package com.cmcm.cmgame.gamedata.bean;

import com.google.gson.JsonElement;

/** One cube of a home tab: its id, its view type and the description data for that view. */
public class CubeLayoutInfo {
    private String id;
    private String view;
    private JsonElement desc;

    public String getId() {
        return id;
    }

    public String getView() {
        return view;
    }

    public JsonElement getDesc() {
        return desc;
    }
}
