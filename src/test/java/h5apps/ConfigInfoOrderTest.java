/*
 * Checks that ConfigInfo comes back from a parcel write and read with the same toString output,
 * and that Arrays.sort orders instances by priority. The config helper gives every instance the
 * same type and section, so only priority and data differ.
 */
package h5apps;

import android.os.Parcel;

import com.cmcm.cmgame.config.bean.ConfigInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.*;

/** ConfigInfo survives a parcel round trip and sorts by ascending priority. */
@RunWith(RobolectricTestRunner.class)
public class ConfigInfoOrderTest {
    static ConfigInfo config(int priority, String data) {
        ConfigInfo c = new ConfigInfo();
        c.setFuncType(7);
        c.setSection("ad");
        c.setPriority(priority);
        c.setData(data);
        return c;
    }

    @Test
    public void parcelsAndSortsByPriority() {
        Parcel p = Parcel.obtain();
        p.writeParcelable(config(5, "{\"n\":1}"), 0);
        // Rewinding to position 0 makes the read start at the written object; without it the read
        // would begin past the end of the data.
        p.setDataPosition(0);
        ConfigInfo back = p.readParcelable(ConfigInfo.class.getClassLoader());
        assertEquals(config(5, "{\"n\":1}").toString(), back.toString());

        ConfigInfo[] list = {config(5, "b"), config(1, "a"), config(9, "c")};
        // Priorities 5, 1 and 9 sort to 1, 5 and 9, so the data fields read a, b and c in that
        // order.
        Arrays.sort(list);
        assertEquals("a", list[0].getData());
        assertEquals("c", list[2].getData());
    }
}
