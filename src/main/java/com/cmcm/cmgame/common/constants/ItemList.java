/*
 * A package-private ArrayList of strings that adds nothing of its own.
 */
package com.cmcm.cmgame.common.constants;

import java.util.ArrayList;

class ItemList extends ArrayList<String> {
}
