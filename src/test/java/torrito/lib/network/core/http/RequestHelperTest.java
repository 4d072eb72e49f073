package torrito.lib.network.core.http;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RequestHelperTest {

    @Test
    public void requestsCarryTheAppVersionAndTheOs() {
        Request request = new RequestHelper(HttpUrl.get("http://127.0.0.1/m/config").newBuilder()).builder().build();
        assertEquals("7.1.47", request.header("versionName"));
        assertEquals("64617", request.header("versionCode"));
        assertEquals("Android", request.header("OS-Name"));
    }
}
