package proxy;

import app.download3.DownloadServiceImpl;

/**
 * Keeps the download service's handler while the service runs: DownloadServiceImpl attaches itself
 * on each start command and reports onStop when the service is destroyed.
 */
public class DownloadServiceProxy implements DownloadServiceImpl.DownloadServiceListener {

    private static final DownloadServiceProxy INSTANCE = new DownloadServiceProxy();

    private volatile DownloadServiceImpl service;

    public static DownloadServiceImpl.DownloadServiceListener getServiceListener() {
        return INSTANCE;
    }

    @Override
    public void attach(DownloadServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onStop() {
        this.service = null;
    }
}
