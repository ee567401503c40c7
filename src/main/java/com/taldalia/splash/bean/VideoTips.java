/*
 * A plain holder of three tip texts, one per ad network, with a toString that prints all three.
 */
package com.taldalia.splash.bean;

/** The tip shown over a reward video, one text per ad network (Pangle, GDT, Kuaishou). */
public class VideoTips {
    public String tips_show_csj;
    public String tips_show_gdt;
    public String tips_show_ks;

    @Override
    public String toString() {
        // A field that was never set prints as null inside the quotes.
        return "VideoTips{csj='" + tips_show_csj + "', gdt='" + tips_show_gdt + "', ks='" + tips_show_ks + "'}";
    }
}
