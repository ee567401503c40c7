/*
 * Builds per-popup preference keys from one shared prefix, keeping each popup's values apart.
 * Example: for popups id "7", showCountKey returns
 * "section_common_sdk_dialog_7_dialog_show_count".
 */
package app.resources;

public class DialogPrefKeys {

  public static String showCountKey(String key) {
    return prefix(key) + "_dialog_show_count";
  }

  public static String clickedKey(String key) {
    return prefix(key) + "_dialog_clicked";
  }

  public static String lastShowKey(String key) {
    return prefix(key) + "_dialog_show_last";
  }

  public static String prefix(String key) {
    return "section_common_sdk_dialog_" + key;
  }
}
