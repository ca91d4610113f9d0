/** Stand-in for RxDownload3's Mission (not served): what to download and where to save it. */
package zlc.season.rxdownload3.core;

public class Mission {
    private final String url;
    private final String saveName;
    private final String savePath;
    // Kept as given; the stand-in always downloads the whole file afresh and replaces any old one.
    private final Boolean rangeFlag;
    private final Boolean overwrite;

    public Mission(String url, String saveName, String savePath, Boolean rangeFlag, Boolean overwrite) {
        this.url = url;
        this.saveName = saveName;
        this.savePath = savePath;
        this.rangeFlag = rangeFlag;
        this.overwrite = overwrite;
    }

    public String getUrl() {
        return url;
    }

    public String getSaveName() {
        return saveName;
    }

    public String getSavePath() {
        return savePath;
    }
}
