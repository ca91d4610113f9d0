/** Stand-in for RxDownload3's Waiting status (not served): queued, nothing received yet. */
package zlc.season.rxdownload3.core;

public class Waiting extends Status {
    public Waiting(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
