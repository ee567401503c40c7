package smoke;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void res() {
    assertEquals("Almost Palace", RuntimeEnvironment.getApplication().getString(com.selvero.palace.almost.R.string.app_name));
    new android.support.v7.widget.RecyclerView(RuntimeEnvironment.getApplication());
  }
}
