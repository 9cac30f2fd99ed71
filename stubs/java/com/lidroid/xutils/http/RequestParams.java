// Stand-in for xUtils 2 (com.lidroid.xutils) RequestParams, which no registry serves: the charset
// and the file parts of a multipart/form-data request body.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    final String charset;
    final List<FilePart> fileParts = new ArrayList<FilePart>();

    public RequestParams(String charset) {
        this.charset = charset;
    }

    public void addBodyParameter(String name, File file, String mimeType) {
        fileParts.add(new FilePart(name, file, mimeType));
    }

    static final class FilePart {
        final String name;
        final File file;
        final String mimeType;

        FilePart(String name, File file, String mimeType) {
            this.name = name;
            this.file = file;
            this.mimeType = mimeType;
        }
    }
}
