/*
 * Data holder for video tip settings, a text and a count, both kept as strings and null until set;
 * CmGameStart carries one as tips_config.
 */
package com.taldalia.game.bean;

/**
 * @name TipsConfig
 * @package com.taldalia.game.bean
 */
public class TipsConfig {

    public String video_txt;
    public String video_num;

    public String getVideo_num() {
        return video_num;
    }

    public String getVideo_txt() {
        return video_txt;
    }

    public void setVideo_num(String video_num) {
        this.video_num = video_num;
    }

    public void setVideo_txt(String video_txt) {
        this.video_txt = video_txt;
    }
}
