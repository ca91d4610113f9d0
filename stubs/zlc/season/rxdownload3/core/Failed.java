/** Stand-in for RxDownload3's Failed status (not served): the download stopped on an HTTP or I/O error. */
package zlc.season.rxdownload3.core;

public class Failed extends Status {
    private final Throwable throwable;

    public Failed(long downloadSize, long totalSize, Throwable throwable) {
        super(downloadSize, totalSize);
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return super.toString() + " " + throwable;
    }
}
