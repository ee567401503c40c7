/*
 * Exposes one shared string list, built once when the interface initialises.
 */
package com.cmcm.cmgame.common.constants;

import java.util.List;

public interface ListConstants {
    List<String> items = new ItemList();
}
