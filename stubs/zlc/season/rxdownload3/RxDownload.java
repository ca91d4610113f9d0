/**
 * Stand-in for the RxDownload3 library (not served): downloads a Mission over OkHttp on an io thread and
 * reports Waiting, a few Downloading steps, then Succeed or Failed, then completes (errors never go to onError).
 */
package zlc.season.rxdownload3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;
import zlc.season.rxdownload3.core.Waiting;

public class RxDownload {
    public static final RxDownload INSTANCE = new RxDownload();
    private final OkHttpClient http = new OkHttpClient();

    private RxDownload() {
    }

    /** The download starts on subscription (the app always passes autoStart = true). */
    public Flowable<Status> create(Mission mission, boolean autoStart) {
        return Flowable.<Status>create(emitter -> run(mission, emitter), BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io());
    }

    private void run(Mission mission, FlowableEmitter<Status> emitter) {
        emitter.onNext(new Waiting(0, -1));
        File file = new File(mission.getSavePath(), mission.getSaveName());
        long done = 0, total = -1;
        try {
            Call call = http.newCall(new Request.Builder().url(mission.getUrl()).build());
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                ResponseBody body = response.body();
                total = body.contentLength();
                // About five Downloading steps when the size is known, else one per 256 KB.
                long step = total > 0 ? Math.max(total / 5, 1) : 256 * 1024, next = step;
                file.getParentFile().mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        if (done >= next) {
                            next = (done / step + 1) * step;
                            emitter.onNext(new Downloading(done, total));
                        }
                    }
                }
            }
            emitter.onNext(new Succeed(done, total > 0 ? total : done));
        } catch (IOException | RuntimeException e) {
            file.delete();
            emitter.onNext(new Failed(done, total, e));
        }
        emitter.onComplete();
    }
}
