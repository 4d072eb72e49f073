package cococ.widget.net;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs a raw OkHttp request as an Observable of its Response; the caller picks the schedulers.
 */
public final class RxHttp {

    private static volatile RxHttp instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private RxHttp() {
    }

    public static RxHttp getInstance() {
        if (instance == null) {
            synchronized (RxHttp.class) {
                if (instance == null) instance = new RxHttp();
            }
        }
        return instance;
    }

    public Observable<Response> access(Request.Builder builder) {
        return access(builder, (byte) 0);
    }

    /**
     * A failed call is tried again up to retries times.
     */
    public Observable<Response> access(Request.Builder builder, byte retries) {
        return Observable.fromCallable(() -> client.newCall(builder.build()).execute()).retry(retries);
    }
}
