// Stand-in for xUtils 2 (com.lidroid.xutils) HttpHandler, which no registry serves: one HTTP
// transfer (a file download or a request whose body is returned as a String) run with
// java.net.HttpURLConnection on a background thread; its RequestCallBack is called on the main
// thread. cancel() stops the transfer and drops every callback not yet delivered.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpHandler<T> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final String CRLF = "\r\n";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String method;
    private final String url;
    private final RequestParams params;
    private final String target;
    private final boolean autoResume;
    private final boolean autoRename;
    private final int connectTimeout;
    private final int readTimeout;
    private final int retryCount;
    private final RequestCallBack<T> callBack;

    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;
    private long lastProgressTime;

    /**
     * Starts the transfer at once. With a target path the response is written to that file
     * (a download), otherwise the response body is handed on as a String.
     */
    public HttpHandler(String method, String url, RequestParams params, String target,
                       boolean autoResume, boolean autoRename, int connectTimeout, int readTimeout,
                       int retryCount, RequestCallBack<T> callBack) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.target = target;
        this.autoResume = autoResume;
        this.autoRename = autoRename;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.retryCount = retryCount;
        this.callBack = callBack;
        post(new Runnable() {
            @Override
            public void run() {
                HttpHandler.this.callBack.onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                transfer();
            }
        });
    }

    /**
     * This stub gives the callback no notice of a cancel: every callback not yet delivered is
     * dropped, and nothing else is called. xUtils calls RequestCallBack.onCancelled when a handler
     * is cancelled.
     */
    public void cancel() {
        cancelled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    private void transfer() {
        int attempt = 0;
        while (!cancelled) {
            try {
                if (target != null) {
                    download();
                } else {
                    request();
                }
                return;
            } catch (IOException e) {
                if (cancelled) {
                    return;
                }
                if (attempt++ >= retryCount) {
                    fail(new HttpException(e), String.valueOf(e));
                    return;
                }
            } finally {
                HttpURLConnection conn = connection;
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    private HttpURLConnection open(String requestMethod) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setRequestMethod(requestMethod);
        connection = conn;
        if (cancelled) {
            throw new IOException("cancelled");
        }
        return conn;
    }

    @SuppressWarnings("unchecked")
    private void download() throws IOException {
        File file = new File(target);
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long existing = autoResume && file.isFile() ? file.length() : 0;
        HttpURLConnection conn = open("GET");
        if (existing > 0) {
            conn.setRequestProperty("Range", "bytes=" + existing + "-");
        }
        int code = conn.getResponseCode();
        if (code == 416) {
            // The range starts at the end of the file already on disk.
            fail(new HttpException(code, conn.getResponseMessage()),
                    "requested range not satisfiable: the file is probably downloaded already");
            return;
        }
        if (code >= 300) {
            String msg = "HTTP " + code + " " + conn.getResponseMessage();
            fail(new HttpException(code, msg), msg);
            return;
        }
        boolean append = existing > 0 && code == HttpURLConnection.HTTP_PARTIAL;
        long current = append ? existing : 0;
        long length = contentLength(conn);
        long total = length < 0 ? 0 : current + length;

        InputStream in = conn.getInputStream();
        OutputStream out = new FileOutputStream(file, append);
        try {
            current = copy(in, out, total, current, false);
            if (current < 0) {
                return;
            }
        } finally {
            out.close();
            in.close();
        }
        if (cancelled) {
            return;
        }
        progress(total, current, false, true);

        File result = file;
        if (autoRename) {
            String name = fileName(conn.getHeaderField("Content-Disposition"));
            if (name != null && !name.equals(file.getName())) {
                File renamed = new File(parent, name);
                if (file.renameTo(renamed)) {
                    result = renamed;
                }
            }
        }
        succeed(new ResponseInfo<T>(code, (T) result));
    }

    @SuppressWarnings("unchecked")
    private void request() throws IOException {
        String charset = params != null && params.charset != null ? params.charset : "UTF-8";
        HttpURLConnection conn = open(method);
        if ("POST".equals(method)) {
            conn.setDoOutput(true);
            List<RequestParams.FilePart> parts = params != null
                    ? params.fileParts : new ArrayList<RequestParams.FilePart>();
            String boundary = "----------" + Long.toHexString(System.nanoTime());
            List<byte[]> heads = new ArrayList<byte[]>();
            byte[] tail = ("--" + boundary + "--" + CRLF).getBytes(charset);
            long total = 0;
            if (!parts.isEmpty()) {
                for (RequestParams.FilePart part : parts) {
                    byte[] head = ("--" + boundary + CRLF
                            + "Content-Disposition: form-data; name=\"" + part.name
                            + "\"; filename=\"" + part.file.getName() + "\"" + CRLF
                            + "Content-Type: " + part.mimeType + CRLF + CRLF).getBytes(charset);
                    heads.add(head);
                    total += head.length + part.file.length() + CRLF.length();
                }
                total += tail.length;
                conn.setRequestProperty("Content-Type",
                        "multipart/form-data; boundary=" + boundary);
            }
            conn.setFixedLengthStreamingMode(total);
            OutputStream out = conn.getOutputStream();
            try {
                long current = 0;
                for (int i = 0; i < parts.size(); i++) {
                    out.write(heads.get(i));
                    current += heads.get(i).length;
                    InputStream in = new FileInputStream(parts.get(i).file);
                    try {
                        current = copy(in, out, total, current, true);
                        if (current < 0) {
                            return;
                        }
                    } finally {
                        in.close();
                    }
                    out.write(CRLF.getBytes(charset));
                    current += CRLF.length();
                }
                if (!parts.isEmpty()) {
                    out.write(tail);
                    current += tail.length;
                    progress(total, current, true, true);
                }
            } finally {
                out.close();
            }
        }
        int code = conn.getResponseCode();
        InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
        String body = "";
        if (in != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            long length = contentLength(conn);
            try {
                if (copy(in, bytes, length < 0 ? 0 : length, 0, false) < 0) {
                    return;
                }
            } finally {
                in.close();
            }
            body = new String(bytes.toByteArray(), charset);
        }
        if (cancelled) {
            return;
        }
        if (code >= 300) {
            // On an error status this stub passes the response body, when there is one, as the
            // failure message. xUtils uses the HTTP reason phrase instead.
            String msg = body.length() > 0 ? body : "HTTP " + code + " " + conn.getResponseMessage();
            fail(new HttpException(code, msg), msg);
            return;
        }
        succeed(new ResponseInfo<T>(code, (T) body));
    }

    /** Copies in to out, telling the progress; -1 when cancelled on the way, else the new count. */
    private long copy(InputStream in, OutputStream out, long total, long current, boolean uploading)
            throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            if (cancelled) {
                return -1;
            }
            out.write(buffer, 0, n);
            current += n;
            progress(total, current, uploading, false);
        }
        return current;
    }

    private static long contentLength(HttpURLConnection conn) {
        String value = conn.getHeaderField("Content-Length");
        try {
            return value == null ? -1 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The file name of a Content-Disposition header such as attachment; filename="a.apk". */
    private static String fileName(String disposition) {
        if (disposition == null) {
            return null;
        }
        int i = disposition.toLowerCase().indexOf("filename=");
        if (i < 0) {
            return null;
        }
        String name = disposition.substring(i + "filename=".length());
        int end = name.indexOf(';');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        name = name.trim().replace("\"", "");
        name = new File(name).getName();
        return name.length() == 0 ? null : name;
    }

    private void progress(final long total, final long current, final boolean isUploading,
                          boolean last) {
        long now = System.currentTimeMillis();
        if (!last && now - lastProgressTime < callBack.getRate()) {
            return;
        }
        lastProgressTime = now;
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(total, current, isUploading);
            }
        });
    }

    private void succeed(final ResponseInfo<T> info) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(info);
            }
        });
    }

    private void fail(final HttpException error, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }

    private void post(final Runnable runnable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    runnable.run();
                }
            }
        });
    }
}
